/*
 * Script-callable function whose behavior is fixed by the constructor used: a ConfigHolder payload
 * sets type 0 and a ValueHolder sets type 1. Type 0 looks up a key in the holder store's
 * configValues, under the holder's key, and falls back to the caller's default. Type 1 checks a
 * function and an options map, then stores the function in one of the holder's two TreeMaps under
 * a numeric index. invoke evaluates each argument through the CallContext before using it.
 */
package app.proto;

import app.ads2.ValueHolder;
import app.config.ConfigHolder;
import app.measurement2.ConnectionManager2;
import x1.CallContext;
import app.strings.Strings;
import app.support.CoreHelpers;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// type 0 reads a config value with a default, any other type registers a function in a sorted map
public final class VariableFunction extends ScriptObject
{

    public final int type;

    public final Object payload;

    public VariableFunction(ConfigHolder payload)
    {
        super(Strings.get(""));
        type = 0;
        this.payload = payload;
    }

    public VariableFunction(ValueHolder payload)
    {
        super(Strings.get(""));
        type = 1;
        this.payload = payload;
    }

    @Override
    public Value invoke(final CallContext callContext, final List<Value> arguments)
    {
        switch (type)
        {
            case 0:
            {
                // Exactly two arguments: the key and the default.
                CoreHelpers.checkExactArgCount(Strings.get(""), 2, arguments);

                final Value lvKey = callContext.evaluate(arguments.get(0));

                final Value lvDefaultValue = callContext.evaluate(arguments.get(1));

                final String key = lvKey.asString();

                final ConfigHolder thiz = (ConfigHolder) payload;

                // The store is cast to ConnectionManager2. The result is null when no map exists
                // for the holder's key.
                final Map<String, String> typeConfig = ((ConnectionManager2) thiz.store).configValues.get((String) thiz.key);

                // A missing map, a missing key and a stored null all give null, which leads to the
                // default.
                final String configValue =
                        (typeConfig != null && typeConfig.containsKey(key))
                        ? typeConfig.get(key)
                        : null;

                // A found value is returned as a StringValue, e.g. "5" becomes StringValue("5").
                // Otherwise the evaluated default is returned whatever its type.
                return (configValue != null) ? new StringValue(configValue) : lvDefaultValue;
            }
            default:
            {
                // Exactly three arguments, checked under this function's name.
                CoreHelpers.checkExactArgCount(name, 3, arguments);

                callContext.evaluate(arguments.get(0)).asString();

                final Value funcValue = callContext.evaluate(arguments.get(1));
                // The second argument must be a ScriptObject.
                if (!(funcValue instanceof ScriptObject))
                {
                    throw new IllegalArgumentException(Strings.get(""));
                }

                final Value optionsValue = callContext.evaluate(arguments.get(2));
                // The third argument must be a MapObject, which must contain one required key.
                if (!(optionsValue instanceof MapObject))
                {
                    throw new IllegalArgumentException(Strings.get(""));
                }

                final MapObject optionsMap = (MapObject) optionsValue;

                if (!optionsMap.entries.containsKey(Strings.get("")))
                {
                    throw new IllegalArgumentException(Strings.get(""));
                }

                final String phase = optionsMap.get(Strings.get("")).asString();

                // 1000 unless the options give an index
                final int index =
                        optionsMap.entries.containsKey(Strings.get(""))
                        ? CoreHelpers.toInt32(optionsMap.get(Strings.get("")).toNumber())
                        : 1000;

                final ValueHolder holder = (ValueHolder) payload;
                final ScriptObject function = (ScriptObject) funcValue;

                // Both handler maps are TreeMaps keyed by Integer, so lastKey is the highest
                // index. Example: with handlers at 5 and 1000, another registration at 5 is stored
                // at 1001, while a free index such as 7 is stored as given.
                TreeMap handlers;
                // One phase name selects primaryHandlers and another selects secondaryHandlers.
                // Any other phase throws IllegalStateException with the phase in the message.
                if (Strings.get("").equals(phase))
                {
                    handlers = (TreeMap) holder.primaryHandlers;
                }
                else
                {
                    if (!Strings.get("").equals(phase))
                    {
                        throw new IllegalStateException(Strings.get("").concat(String.valueOf(phase)));
                    }
                    handlers = (TreeMap) holder.secondaryHandlers;
                }

                // an index already taken moves behind the current last one
                handlers.put(
                        handlers.containsKey(Integer.valueOf(index))
                        ? ((Integer) handlers.lastKey()).intValue() + 1
                        : index,
                        function);

                return Value.UNDEFINED;
            }
        }
    }
}
