/*
 * Reacts to an event by turning the request's tracking URLs into work items through the processor
 * and handing them all to the dispatcher.
 */
package app.ads;

public final class ResultBinder implements EventListener4 {

    public final AdRequest request;

    public final TaskDispatcher dispatcher;

    public final TrackingUrlProcessor processor;

    public final AdRequestParams params;

    public ResultBinder(AdRequest adRequest, TaskDispatcher taskDispatcher, TrackingUrlProcessor trackingUrlProcessor) {
        this.request = adRequest;
        this.dispatcher = taskDispatcher;
        this.processor = trackingUrlProcessor;
        // The response's aux object must be an AdRequestParams, or construction fails with
        // ClassCastException.
        this.params = (AdRequestParams) adRequest.response.aux;
    }

    @Override // app.ads.EventListener4
    public final void onEvent(AdParcelable adParcelable) {
        this.dispatcher.dispatchAll(this.processor.processUrls(this.request, null, this.params.trackingUrls));
    }
}
