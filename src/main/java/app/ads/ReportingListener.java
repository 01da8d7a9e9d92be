/*
 * Fills a shared ReportSink's parameters from load events and posts that sink to an EventBus when
 * an error event arrives or an ad loads. onSuccess passes the response and the LoadController to
 * the sink. onFailure only copies request extras into the sink's parameters and posts nothing
 * itself.
 */
package app.ads;

import android.os.Bundle;

import app.ads.StringDecoder;

public final class ReportingListener implements ResultCallback10, Task, EventListener4 {
    public final ReportSink sink;
    public final EventBus bus;
    public final LoadController controller;

    @Override
    public final void onSuccess(AdRequest response) {
        sink.onResponse(response, controller);
    }

    @Override
    public final void onEvent(AdParcelable event) {
        ReportSink sink = this.sink;
        sink.params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // The error code is stored as its decimal string, so code 3 becomes "3".
        sink.params.put(StringDecoder.decode(""), String.valueOf(event.code));
        sink.params.put(StringDecoder.decode(""), event.message);
        bus.post(this.sink);
    }

    @Override
    public final void onAdLoaded() {
        EventBus bus = this.bus;
        ReportSink sink = this.sink;
        sink.params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        bus.post(sink);
    }

    @Override
    public final void onFailure(LoadRequest request) {
        ReportSink sink = this.sink;
        Bundle extras = request.extras;
        sink.getClass();
        // Each extra is copied only when its key is present, because Bundle.getInt returns 0 for a
        // missing key and would record a value that was never sent.
        if (extras.containsKey(StringDecoder.decode(""))) {
            sink.params.put(StringDecoder.decode(""), Integer.toString(extras.getInt(StringDecoder.decode(""))));
        }
        if (extras.containsKey(StringDecoder.decode(""))) {
            sink.params.put(StringDecoder.decode(""), Integer.toString(extras.getInt(StringDecoder.decode(""))));
        }
    }

    public ReportingListener(ReportSink sink, EventBus bus, LoadController controller) {
        this.sink = sink;
        this.bus = bus;
        this.controller = controller;
    }
}
