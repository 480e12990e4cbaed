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
 * Makes the view fully transparent and visible, then fades it in to full opacity.
 */
public class FadeInAnimation extends Animation {

    public FadeInAnimation(View view) {
        super(view);
    }

    @Override
    Animator createAnimator(long duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator.setDuration(duration);
        return animator;
    }
}
