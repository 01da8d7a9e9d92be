/*
 * Lays out a clickable vertical row of two text views made in code: the title, taken from the
 * tag's android:title attribute, and a summary that setSummary fills.
 */
package com.selvofen.cimoc.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: its title (android:title) above its summary.
 */
public class Option extends LinearLayout {

    public TextView mTitle;
    public TextView mSummary;

    public Option(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        // With a one-entry attribute array the title sits at index 0; a tag without android:title
        // gives null text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        mTitle = new TextView(context);
        mTitle.setTextSize(16);
        mTitle.setText(a.getText(0));
        // The TypedArray is recycled as soon as the title is read and must not be used after this.
        a.recycle();
        mSummary = new TextView(context);
        addView(mTitle);
        addView(mSummary);
    }

    public void setSummary(String summary) {
        mSummary.setText(summary);
    }
}
