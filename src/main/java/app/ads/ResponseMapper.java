/*
 * Transformer whose behaviour is fixed by kind. Kind 0 pairs the tag with an ImageInfoStub input;
 * any other kind logs the tag and yields null.
 */
package app.ads;

import app.util.LogUtils;
import text.Strings;

public final class ResponseMapper implements Transformer {

    public final int kind;
    public final String tag;

    public ResponseMapper(String str, int i) {
        this.kind = i;
        if (i != 1) {
            this.tag = str;
        } else {
            this.tag = str;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return new DualValue(this.tag, (ImageInfoStub) obj);
            default:
                String str = this.tag;
                Throwable th = (Throwable) obj;
                String strValueOf = String.valueOf(str);
                String prefix = Strings.decode("");
                // A null tag is still logged, because String.valueOf turns it into the text null.
                LogUtils.logError(strValueOf.length() != 0 ? prefix.concat(strValueOf) : new String(prefix));
                return null;
        }
    }
}
