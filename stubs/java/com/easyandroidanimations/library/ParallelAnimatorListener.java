/*
 * Stand-in for the com.easyandroidanimations.library animation library, which no package
 * registry serves. Written from the app's own call sites: a small working replacement of the
 * members the app calls, running real view animations with android.animation.
 */
package com.easyandroidanimations.library;

public interface ParallelAnimatorListener {

    void onAnimationEnd(ParallelAnimator parallelAnimator);
}
