/*
 * Stand-in for the com.easyandroidanimations.library animation library, which no package
 * registry serves. Written from the app's own call sites: a small working replacement of the
 * members the app calls, running real view animations with android.animation.
 */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import java.util.ArrayList;

/**
 * Runs the added animations together. A duration set here replaces each animation's own; without
 * one, each keeps its own. The listener hears once, when the last of them has ended.
 */
public class ParallelAnimator {

    private ArrayList<Animation> animations = new ArrayList<>();
    private long duration = -1;
    private ParallelAnimatorListener listener;

    public ParallelAnimator() {
    }

    public ParallelAnimator add(Animation animation) {
        animations.add(animation);
        return this;
    }

    public ParallelAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ParallelAnimator setListener(ParallelAnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void animate() {
        ArrayList<Animator> animators = new ArrayList<>();
        for (Animation animation : animations) {
            animators.add(animation.createAnimator(duration >= 0 ? duration : animation.duration));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(ParallelAnimator.this);
                }
            }
        });
        set.start();
    }
}
