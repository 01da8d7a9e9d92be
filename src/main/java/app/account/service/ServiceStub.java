/*
 * Abstract base for local ServiceInterface implementations, built on BinderBase2 with a null
 * constructor argument.
 */
package app.account.service;

import app.ads.BinderBase2;

public abstract class ServiceStub extends BinderBase2 implements ServiceInterface {
    public static final int version = 0;

    protected ServiceStub() {
        super(null);
    }

}
