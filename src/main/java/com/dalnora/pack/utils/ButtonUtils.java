/*
 * Gives views a dimmed pressed look and a larger touch target, both set up through listeners on
 * the view or its parent.
 */
package com.dalnora.pack.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Button helpers: a pressed look (alpha) and a larger touch area.
 */
public class ButtonUtils {

    public static void applyPressEffect(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.setAlpha(0.7f);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.setAlpha(1f);
                }
                // Returning false leaves the event unconsumed, so clicks still work.
                return false;
            }
        });
    }

    public static void expandClickArea(final View view) {
        // The view must already have a parent, or the cast and post fail.
        final View parent = (View) view.getParent();
        // Posting waits until after layout, so getHitRect returns real bounds.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                int extra = DensityUtils.dpToPx(view.getContext(), 10);
                // A negative inset grows the rect on every side. At density 2, 10dp gives 20px, so
                // a 40×40 button gets an 80×80 touch area.
                rect.inset(-extra, -extra);
                // A parent holds a single TouchDelegate, so calling this for a second child of the
                // same parent replaces the first.
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
