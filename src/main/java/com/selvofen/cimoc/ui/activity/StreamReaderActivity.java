package com.selvofen.cimoc.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import app.ui.listeners.StreamHandlerCallback;

/**
 * The stream reader: the pages in one strip; auto reading scrolls it a little every interval.
 */
public class StreamReaderActivity extends ReaderActivity {

    @Override
    public Handler createHandler() {
        return new Handler(Looper.getMainLooper(), new StreamHandlerCallback(this, new LinearInterpolator()));
    }

    @Override
    public int getInterval() {
        return 20;
    }
}
