/*
 * Registers ':' and '*' delimiters through DispatchTask.create once, when this class initializes.
 */
package app.ads;

import java.util.ArrayList;

final public class DelimiterRegistrar {

    static {
        DispatchTask.create(new CharDelimiter(':'));
        DispatchTask.create(new CharDelimiter('*'));
    }

    public DelimiterRegistrar() {
        new ArrayList<>();
    }
}
