/*
 * Adds each incoming message as a new TextView and slides it leftward across the whole view in six
 * seconds of linear motion, then removes it. A running counter spreads the messages over three
 * rows 28 dp apart.
 */
package com.dalnora.pack.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnora.pack.message.BarrageMessageEvent;
import com.dalnora.pack.utils.DensityUtils;

/**
 * Barrage: each message scrolls once from the right edge to the left, on one of three rows.
 */
public class BarrageView extends FrameLayout {

    private int count = 0;

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMessage(BarrageMessageEvent event) {
        final TextView textView = new TextView(getContext());
        textView.setText(event.message);
        textView.setTextSize(13);
        textView.setTextColor(0xFFFFFFFF);
        textView.setBackgroundColor(0x66000000);
        textView.setSingleLine(true);
        int side = DensityUtils.dpToPx(getContext(), 8), top = DensityUtils.dpToPx(getContext(), 2);
        textView.setPadding(side, top, side, top);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Precedence gives (count++ % 3) * 28, so messages get top margins of 0, 28 and 56 dp, and
        // the fourth goes back to 0; count only grows.
        params.topMargin = DensityUtils.dpToPx(getContext(), count++ % 3 * 28);
        addView(textView, params);
        // Zero specs mean unspecified mode, so this yields the full single-line width used as the
        // end offset.
        textView.measure(0, 0);
        // Starts at the view's own width, just past the right edge, and ends at minus the text
        // width, fully past the left edge.
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", getWidth(), -textView.getMeasuredWidth());
        animator.setDuration(6000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(textView);
            }
        });
        animator.start();
    }
}
