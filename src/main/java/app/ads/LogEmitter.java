/*
 * Turns ad lifecycle callbacks into EventRecords posted on an event bus. buildMessage stamps each
 * record with elapsed realtime and a session id, and the callbacks add their own params before
 * posting. onOpen and onClose post at most once per instance, guarded by flags under the instance
 * lock, while errors, URL loads and generic events post on every call.
 */
package app.ads;

import ads.signals.ServiceContainer;

public final class LogEmitter implements AdEventListener3
{
    public final app.ads2.SettingsStore timer;
    public final String sessionId;
    public final EventBus sink;
    /**
     * Set after the first open and close posts, so each of those events is emitted once per
     * instance.
     */
    public boolean sent = false;
    public boolean completed = false;

    public LogEmitter(String str, EventBus eventBus) 
    {
        this.sessionId = str;
        this.sink = eventBus;
        this.timer = ServiceContainer.INSTANCE.cache.getSettings();
    }

    @Override
    public final void onError(String str) 
    {
        final EventBus eventBus = this.sink;
        final EventRecord h = buildMessage(r2.a_2.a(""));
        // The error text is added alongside the standard timestamp and session params.
        h.params.put(r2.a_2.a(""), str);
        eventBus.post(h);
    }

    @Override
    public final void onClose() 
    {
        synchronized (this) 
        {
            if (!this.completed) 
            {
                final EventRecord h = buildMessage(r2.a_2.a(""));
                this.sink.post(h);
                // The flag is set after posting, inside the lock. Concurrent closes still emit
                // once, and if post throws the flag stays false, so a later call tries again.
                this.completed = true;
            }
        }
    }

    public final EventRecord buildMessage(final String eventType) 
    {
        // Restricted settings replace the session id with an empty string rather than dropping the
        // param, so the key is present in every record.
        final boolean z = this.timer.isRestricted();
        final String sessionId = z ? "" : this.sessionId;
        final EventRecord h = EventRecord.create(eventType);
        final String str = r2.a_2.a("");
        // The timestamp is written in base 10; for example, 123456 becomes the string 123456.
        h.params.put(str, Long.toString(ServiceContainer.INSTANCE.idProvider.elapsedRealtime(), 10));
        h.params.put(r2.a_2.a(""), sessionId);
        return h;
    }

    @Override
    public final void onOpen() 
    {
        synchronized (this) 
        {
            if (!sent) 
            {
                final EventRecord h = buildMessage(r2.a_2.a(""));
                this.sink.post(h);
                this.sent = true;
            }
        }
    }

    @Override
    public final void onUrlLoaded(String str) 
    {
        EventBus eventBus = this.sink;
        EventRecord h = buildMessage(r2.a_2.a(""));
        h.params.put(r2.a_2.a(""), str);
        eventBus.post(h);
    }

    @Override
    public final void onEvent(String str, String str2) 
    {
        EventBus eventBus = this.sink;
        EventRecord h = buildMessage(r2.a_2.a(""));
        h.params.put(r2.a_2.a(""), str);
        h.params.put(r2.a_2.a(""), str2);
        eventBus.post(h);
    }
}
