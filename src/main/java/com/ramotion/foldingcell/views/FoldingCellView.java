/*
 * Stacks two caller-supplied views in one RelativeLayout for a folding-cell effect. The
 * constructor adds the back view, pins it to the bottom and copies its height into the cell's own
 * params, then adds the front view over it and pins it the same way; either view may be null. The
 * getters return those same views, and animateFrontView plays an animation on the front one only.
 */
package com.ramotion.foldingcell.views;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Adds the back view and then the front view, both bottom-aligned, so the front view is drawn over
 * the back one.
 */
public class FoldingCellView extends RelativeLayout {
    private View frontView;
    private View backView;

    public FoldingCellView(View head, View content, Context context) {
        super(context);
        frontView = head;
        backView = content;

        // Built before the children are added so that the back view's height can be copied into
        // it; the width always fills the parent.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // With no clipping, animated children can draw outside this layout's bounds.
        setClipToPadding(false);
        setClipChildren(false);

        //add views
        if (backView != null) {
            addView(backView);
            // Params are read after addView, so a RelativeLayout params object is in place for the
            // rule.
            LayoutParams backViewLP = (LayoutParams) backView.getLayoutParams();
            backViewLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            backView.setLayoutParams(backViewLP);

            //correct size
            layoutParams.height = backViewLP.height;
        }

        if (frontView != null) {
            addView(frontView);
            LayoutParams frontViewLP = (LayoutParams) frontView.getLayoutParams();
            frontViewLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            frontView.setLayoutParams(frontViewLP);
        }

        // The height copies the back view's height when there is one; otherwise it stays
        // wrap_content.
        setLayoutParams(layoutParams);
    }

    public View getBackView() {
        return backView;
    }

    public View getFrontView() {
        return frontView;
    }

    /**
     * Only the front view is animated; with no front view this does nothing.
     */
    public void animateFrontView(Animation animation) {
        if (frontView != null) frontView.startAnimation(animation);
    }
}
