package app.proto;

import app.support.CoreHelpers;
import java.util.List;

public final class ArgsHelper {
    // Checks that the operation got exactly count arguments and returns the one at index.
    public static Object requireArg(Operation operation, int count, List<Value> args, int index) {
        CoreHelpers.checkExactArgCount(operation.name(), count, args);
        return args.get(index);
    }
}
