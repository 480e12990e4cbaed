/*
 * Sets every sound's media info to 60000 ms before G.onCreate runs, so the menu music that G
 * starts can play.
 */
package elsavia.brain.game.com.quiztime;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric's stand-in for the application G (found by its name): Robolectric's MediaPlayer
 * plays nothing unless it is told the length of each sound, so the menu music gets one minute.
 */
public class TestG extends G {
    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        super.onCreate();
    }
}
