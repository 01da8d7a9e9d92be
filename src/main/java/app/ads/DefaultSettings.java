/*
 * Exception of type AdIoException that always carries one fixed, decoded message.
 */
package app.ads;

import app.ads.StringDecoder;

public final class DefaultSettings extends AdIoException {
    
    public DefaultSettings() {
        super(StringDecoder.decode(""));
    }
}
