package app.ads;

import app.strings.Strings;

public final class ResultCallback7 implements ResultCallback {

    public final TaskOwner owner;
    public final int kind;

    public ResultCallback7(TaskOwner owner, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.owner = owner;
                break;
            case 0:
            case 1:
                this.owner = owner;
                break;
        }
    }

    @Override
    public final void onResult(boolean success) {
        switch (kind) {
            case 0: {
                final TaskOwner owner = this.owner;
                if (success) {
                    owner.complete(owner.value);
                } else {
                    SignalError error = new SignalError(1, Strings.decode(""));
                    FutureLogger.log(owner.store.reportError(error));
                }
                break;
            }
            default: {
                final TaskOwner owner = this.owner;
                owner.complete(owner.value);
                break;
            }
        }
    }
}
