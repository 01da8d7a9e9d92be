package app.account.service;

public class ConstantsHolder extends AccountAccessor.AccountAccessorStub {
    public static final int NONE = 0;
}
