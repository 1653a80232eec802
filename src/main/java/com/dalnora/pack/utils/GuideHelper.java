package com.dalnora.pack.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * The guide hand that points at the right answer: shows it bobbing, or hides it.
 */
public class GuideHelper {

    public static void show(ImageView view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation bob = new TranslateAnimation(0, 0, 0, DensityUtils.dpToPx(view.getContext(), 10));
        bob.setDuration(500);
        bob.setRepeatCount(Animation.INFINITE);
        bob.setRepeatMode(Animation.REVERSE);
        view.startAnimation(bob);
    }

    public static void hide(ImageView view) {
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }
}
