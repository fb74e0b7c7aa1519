package com.ramotion.foldingcell.b;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Adds the back view and then the front view, both bottom-aligned, so the front view is drawn over
 * the back one.
 */
public class a extends RelativeLayout {
    private View b;
    private View a;

    public a(View head, View content, Context context) {
        super(context);
        b = head;
        a = content;

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // With no clipping, animated children can draw outside this layout's bounds.
        setClipToPadding(false);
        setClipChildren(false);

        //add views
        if (a != null) {
            addView(a);
            // Params are read after addView, so a RelativeLayout params object is in place for the
            // rule.
            LayoutParams backViewLP = (LayoutParams) a.getLayoutParams();
            backViewLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            a.setLayoutParams(backViewLP);

            //correct size
            layoutParams.height = backViewLP.height;
        }

        if (b != null) {
            addView(b);
            LayoutParams frontViewLP = (LayoutParams) b.getLayoutParams();
            frontViewLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            b.setLayoutParams(frontViewLP);
        }

        // The height copies the back view's height when there is one; otherwise it stays
        // wrap_content.
        setLayoutParams(layoutParams);
    }

    public View getBackView() {
        return a;
    }

    public View getFrontView() {
        return b;
    }

    /**
     * Only the front view is animated; with no front view this does nothing.
     */
    public void a(Animation animation) {
        if (b != null) b.startAnimation(animation);
    }
}
