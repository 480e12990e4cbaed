/*
 * Stand-in for the com.easyandroidanimations.library animation library, which no package
 * registry serves. Written from the app's own call sites: a small working replacement of the
 * members the app calls, running real view animations with android.animation.
 */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

/**
 * One animation of one view. The app only builds these and hands them to a ParallelAnimator,
 * which runs them; the duration set here counts unless the ParallelAnimator sets its own.
 */
public abstract class Animation {

    protected View view;
    protected long duration = 500;

    public Animation(View view) {
        this.view = view;
    }

    public Animation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Puts the view in its starting state and returns the animator that takes it to the end
     * state in the given time.
     */
    abstract Animator createAnimator(long duration);
}
