/*
 * Stacks two bold, centred TextViews that hold the same text and size. strokeView is added first
 * and so is drawn underneath, painting the text as a 3 dp outline; textView fills it in the
 * layout's colour.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Text with a dark outline: a stroked copy of the text drawn behind textView. Reads android:text,
 * textSize and textColor from the layout.
 */
public class StrokeTextView extends FrameLayout {

    public TextView textView;
    private TextView strokeView;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text});
        strokeView = new TextView(context);
        textView = new TextView(context);
        for (TextView tv : new TextView[]{strokeView, textView}) {
            // Indices 0, 1 and 2 follow the order of the attribute array. getDimension already
            // returns pixels, hence COMPLEX_UNIT_PX, with the TextView's current size as the
            // fallback.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, tv.getTextSize()));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setGravity(Gravity.CENTER);
            tv.setText(a.getText(2));
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        textView.setTextColor(a.getColor(1, Color.WHITE));
        a.recycle();
        strokeView.setTextColor(Color.parseColor("#5A2A00"));
        strokeView.getPaint().setStyle(Paint.Style.STROKE);
        // The width scales with screen density: 3 dp is 6 px at density 2.
        strokeView.getPaint().setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets both copies so the outline stays under the fill. Writing to the public textView alone
     * would leave the outline showing the old text.
     */
    public void setText(CharSequence text) {
        strokeView.setText(text);
        textView.setText(text);
    }
}
