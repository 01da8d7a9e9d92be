/*
 * Abstract base over AccountAccessor.AccountAccessorStub that adds only the constant NONE, zero.
 */
package app.account.service;

public abstract class ConstantsHolder extends AccountAccessor.AccountAccessorStub {
    public static final int NONE = 0;
}
