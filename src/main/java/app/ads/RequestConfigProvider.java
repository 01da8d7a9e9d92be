/*
 * Supplies the RequestConfig held in a ModuleHolder, reading the holder's value at each call so
 * later changes are seen. Both methods cast it and pass it through Checks.checkNotNull before
 * returning.
 */
package app.ads;

import app.util.Checks;
import app.inject.ModuleHolder;

public final class RequestConfigProvider implements ValueProvider {
    public final ModuleHolder holder;

    @Override
    public final Object provide() {
        RequestConfig value = (RequestConfig) holder.value;
        Checks.checkNotNull(value);
        return value;
    }

    public final RequestConfig getRequestConfig() {
        RequestConfig value = (RequestConfig) holder.value;
        Checks.checkNotNull(value);
        return value;
    }

    public RequestConfigProvider(ModuleHolder holder) {
        this.holder = holder;
    }
}
