package com.ramotion.foldingcell.a;

import android.view.animation.Animation;

/**
 * Both callbacks are empty, so subclasses need only implement onAnimationEnd.
 */
public abstract class a implements Animation.AnimationListener{
    @Override public void onAnimationStart(Animation animation) { }
    @Override public void onAnimationRepeat(Animation animation) { }
}
