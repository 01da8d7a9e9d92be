package com.google.android.gms.measurement.internal;

// A part of the measurement service: holds the service it belongs to (under a/host/service/core/app/processor) and checks
// the thread it runs on.
public class e_2 {
    public final d_2 a;
    public final d_2 host;
    public final d_2 service;
    public final d_2 core;
    public final d_2 app;
    public final d_2 processor;

    public e_2(d_2 service) {
        this.a = service;
        this.host = service;
        this.service = service;
        this.core = service;
        this.app = service;
        this.processor = service;
    }

    public void checkOnServiceThread() {
        this.a.getTaskRunner().checkOnServiceThread();
    }

    public void checkOnBackgroundThread() {
        this.a.getTaskRunner().checkOnBackgroundThread();
    }

    public final void checkThread() {
        checkOnServiceThread();
    }

    public final void checkOnWorkerThread() {
        checkOnServiceThread();
    }

    public final void verifyThread() {
        checkOnServiceThread();
    }

    public final void f() {
        checkOnServiceThread();
    }
}
