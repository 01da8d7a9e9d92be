package app.ads;

import java.util.Map;

import ads.overlay.RunnableTask;
import app.ads.StringDecoder;
import app.util.LogUtils;

/**
 * Fetches a value by the name passed in the parameters and hands it to a
 * task on the shared executor once it is available.
 */
public final class ParamHandler implements ParameterizedHandler {
    public static final ParameterizedHandler INSTANCE = new ParamHandler();

    @Override
    public final void handle(Object sender, Map params) {
        AdWebView unit = (AdWebView) sender;
        String name = (String) params.get(StringDecoder.decode(""));
        if (name == null) {
            LogUtils.logWarning(StringDecoder.decode(""));
            return;
        }

        ExecutableFuture<String> value = HandlerRegistry.fetchValue(unit, name);

        MultiTypeTask pingbackWriteTask = new MultiTypeTask(unit);
        value.addListener(new RunnableTask(value, pingbackWriteTask), ExecutorHolder2.executor);
    }
}
