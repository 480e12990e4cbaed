/*
 * Starts up the app by opening storage first and then the menu music. The looping MediaPlayer is
 * kept here so other screens can reach it through getMp_Menu.
 */
package elsavia.brain.game.com.quiztime;

import android.app.Application;
import android.media.MediaPlayer;

/**
 * The application. It prepares Hawk and the looping menu music, which starts only when the MUSIC
 * setting is 1. A missing setting counts as 1, as MainActivity stores 1 for it.
 */
public class G extends Application {

    private MediaPlayer mp_Menu;
    private boolean is_Enable_Music;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the Hawk.get below, which reads the preferences that init sets up.
        Hawk.init(this);

        mp_Menu = MediaPlayer.create(this, R.raw.menu_music);
        mp_Menu.setLooping(true);
        is_Enable_Music = Hawk.get("MUSIC", 1) == 1;
        if (is_Enable_Music) {
            mp_Menu.start();
        }
    }

    /**
     * Only records the flag; starting or pausing mp_Menu is left to the caller.
     */
    public void setIs_Enable_Music(boolean is_Enable_Music) {
        this.is_Enable_Music = is_Enable_Music;
    }

    public MediaPlayer getMp_Menu() {
        return mp_Menu;
    }
}
