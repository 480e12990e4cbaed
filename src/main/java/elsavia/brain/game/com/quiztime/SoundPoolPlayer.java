/*
 * Keeps one SoundPool for game sounds, with up to four sounds playing at once. playShortResource
 * maps each raw resource to its SoundPool id. The load listener both marks that id as loaded and
 * plays it, which is what makes the first request audible.
 */
package elsavia.brain.game.com.quiztime;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Plays short raw sounds. A sound is loaded on its first use and played once loading completes;
 * later uses play the loaded sound at once.
 */
public class SoundPoolPlayer {

    private SoundPool soundPool;
    private Context context;
    // raw resource id -> SoundPool sound id
    private HashMap<Integer, Integer> sounds = new HashMap<>();
    /**
     * Filled only by the load listener; an id missing here has not finished loading.
     */
    private HashMap<Integer, Boolean> loaded = new HashMap<>();

    public SoundPoolPlayer(Context context) {
        this.context = context;
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                loaded.put(sampleId, true);
                if (status == 0) {
                    // Plays at full volume on both channels, priority 1, no loop and normal rate.
                    // Status 0 means the load succeeded.
                    pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                }
            }
        });
    }

    public void playShortResource(int resId) {
        Integer soundId = sounds.get(resId);
        if (soundId == null) {
            sounds.put(resId, soundPool.load(context, resId, 1));
        } else if (loaded.containsKey(soundId)) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
