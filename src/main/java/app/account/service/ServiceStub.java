package app.account.service;

import ipc.BaseStub;

public abstract class ServiceStub extends BaseStub implements ServiceInterface {
    public static final int version = 0;

    protected ServiceStub() {
        super(null);
    }

}
