/*
 * Stand-in for the com.easyandroidanimations.library animation library, which no package
 * registry serves. Written from the app's own call sites: a small working replacement of the
 * members the app calls, running real view animations with android.animation.
 */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Turns the view once around its vertical axis, from 0 to 360 degrees.
 */
public class FlipHorizontalAnimation extends Animation {

    public FlipHorizontalAnimation(View view) {
        super(view);
    }

    @Override
    Animator createAnimator(long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, 360f);
        animator.setDuration(duration);
        return animator;
    }
}
