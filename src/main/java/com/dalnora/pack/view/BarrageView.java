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
        float density = getResources().getDisplayMetrics().density;
        textView.setText(event.message);
        textView.setTextSize(13);
        textView.setTextColor(0xFFFFFFFF);
        textView.setBackgroundColor(0x66000000);
        textView.setSingleLine(true);
        textView.setPadding((int) (8 * density), (int) (2 * density), (int) (8 * density), (int) (2 * density));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (count++ % 3 * 28 * density);
        addView(textView, params);
        textView.measure(0, 0);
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
