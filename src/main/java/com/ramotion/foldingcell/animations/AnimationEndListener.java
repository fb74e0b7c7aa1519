/*
 * An abstract adapter over Android's animation listener: start and repeat events are ignored,
 * leaving only the end callback abstract.
 */
package com.ramotion.foldingcell.animations;

import android.view.animation.Animation;

/**
 * Both callbacks are empty, so subclasses need only implement onAnimationEnd.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener{
    @Override public void onAnimationStart(Animation animation) { }
    @Override public void onAnimationRepeat(Animation animation) { }
}
