/*
 * Sets takhfif to 1 in its constructor, before onCreate runs, so the inherited screen lists only
 * the takhfif lines.
 */
package elsavia.brain.game.com.quiztime.activity_match;

/**
 * The discount offer of List (100 coins, 225,000 for 146,000 toman): the shop with the
 * shop_items.json lines marked takhfif. Leaving it sends a plain "Sign", so the offer is not
 * armed again.
 */
public class Froshgah_takhfif extends Froshgah {

    public Froshgah_takhfif() {
        takhfif = 1;
    }
}
