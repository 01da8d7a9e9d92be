package com.selvofen.cimoc.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.ui.listeners.PageHandlerCallback;

/**
 * The page reader: one page a screen, snapping; auto reading turns a page every interval.
 */
public class PageReaderActivity extends ReaderActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
    }

    @Override
    public Handler createHandler() {
        return new Handler(Looper.getMainLooper(), new PageHandlerCallback(this));
    }

    @Override
    public int getInterval() {
        return 3000;
    }
}
