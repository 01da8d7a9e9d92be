/*
 * Delivers a stored AdParcelable error to a listener whose type is picked by an int selector fixed
 * at construction.
 */
package app.ads;

public final class ForwardingConsumer implements Listener2, ResultConsumer {
    public final int EcpmMicroCurrency;
    public final AdParcelable adParcelable;

    public ForwardingConsumer(AdParcelable adParcelable, int i2) {
        this.EcpmMicroCurrency = i2;
        this.adParcelable = adParcelable;
    }

    @Override
    public final void accept(Object obj) {
        // Selector 0 passes the whole parcelable to AdService0.onError. Selectors 1 and 2 pass
        // only its code to AdService1 or AdService2. Any other value, e.g. 7, casts to AdService3.
        // A listener of the wrong type throws ClassCastException.
        int i2 = this.EcpmMicroCurrency;
        if (i2 == 0) {
            AdParcelable adParcelable = this.adParcelable;
            ((AdService0) obj).onError(adParcelable);
        } else if (i2 != 1) {
            if (i2 != 2) {
                AdParcelable adParcelable3 = this.adParcelable;
                ((AdService3) obj).onErrorCode(adParcelable3.code);
                return;
            }
            AdParcelable adParcelable4 = this.adParcelable;
            ((AdService2) obj).onErrorCode(adParcelable4.code);
        } else {
            AdParcelable adParcelable5 = this.adParcelable;
            ((AdService1) obj).onErrorCode(adParcelable5.code);
        }
    }
}
