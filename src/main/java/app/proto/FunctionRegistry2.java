/*
 * Interprets control-flow and function operations for a script evaluator. execute maps an
 * operation name to an enum constant, switches on its ordinal and evaluates arguments through the
 * CallContext. It signals early exits with sentinels such as BREAK, CONTINUE and RETURN or with a
 * tagged ErrorValue. createFunction builds a UserFunction bound to the calling context and serves
 * two operations.
 */
package app.proto;

import app.eval.Evaluator;
import x1.CallContext;
import app.support.CoreHelpers;
import app.text.Strings;
import java.util.ArrayList;
import java.util.List;

public final class FunctionRegistry2 extends FunctionRegistryBase {

    /**
     * Needs at least two arguments: the name and body are evaluated, the body must be an
     * ArrayValue, and any further arguments become parameter names without being evaluated.
     * Example: arguments name, body, a, b give parameters a and b; with only two the list is
     * empty.
     */
    public static Value createFunction(CallContext context, List<Value> args) {
        CoreHelpers.checkMinArgCount(Operation.FN.name(), 2, args);

        Value nameVal = context.evaluate(args.get(0));
        Value fnVal = context.evaluate(args.get(1));

        if (!(fnVal instanceof ArrayValue)) {
            throw new IllegalArgumentException(String.format(Strings.decode(""), fnVal.getClass().getCanonicalName()));
        }

        List<Value> body = ((ArrayValue) fnVal).toList();
        List<Value> argNames = args.size() > 2
                ? args.subList(2, args.size())
                : new ArrayList<>();

        return new UserFunction(nameVal.asString(), body, argNames, context);
    }

    @Override
    public final Value execute(final String name, final CallContext context, final List<Value> args) {
        // Dispatch on the ordinal of the operation looked up by name
        switch (CoreHelpers.lookupResultByKey(name).ordinal()) {
            // Case labels are enum ordinals, so reordering that enum's constants reroutes every
            // branch.
            case 2: {
                // Calls a method on the evaluated first argument. The second argument names it and
                // must not be empty; the third must evaluate to an ArrayValue of arguments. The
                // type check runs before the empty-name check.
                Value def = context.evaluate((Value) ArgsHelper.requireArg(Operation.APPLY, 3, args, 0));
                String key = context.evaluate(args.get(1)).asString();
                Value mapVal = context.evaluate(args.get(2));

                if (!(mapVal instanceof ArrayValue)) {
                    throw new IllegalArgumentException(
                            String.format(Strings.decode(""), mapVal.getClass().getCanonicalName())
                    );
                }

                if (key.isEmpty()) {
                    throw new IllegalArgumentException(Strings.decode(""));
                }

                List<Value> methodArgs = ((ArrayValue) mapVal).toList();
                return def.callMethod(key, context, methodArgs);
            }

            case 25:
                return createFunction(context, args);

            case 41: {
                CoreHelpers.checkMinArgCount(Operation.IF.name(), 2, args);
                // Both branch arguments are evaluated before the condition is tested; only the
                // chosen one then runs as a block, and it must be an ArrayValue or the cast fails.
                Value condVal = context.evaluate(args.get(0));
                Value trueBranch = context.evaluate(args.get(1));
                Value falseBranch = null;
                if (args.size() > 2) {
                    falseBranch = context.evaluate(args.get(2));
                }

                Value result = Value.UNDEFINED;

                if (condVal.asBoolean()) {
                    result = context.executeBlock((ArrayValue) trueBranch);
                } else if (falseBranch != null) {
                    result = context.executeBlock((ArrayValue) falseBranch);
                }

                // Only an ErrorValue escapes; any other block result, or a false condition with no
                // else branch, gives UNDEFINED.
                return (result instanceof ErrorValue) ? result : Value.UNDEFINED;
            }

            case 54:
                // Wraps the argument list itself in an ArrayValue without evaluating it.
                return new ArrayValue(args);

            case 61: {
                Value cond = context.evaluate((Value) ArgsHelper.requireArg(Operation.TERNARY, 3, args, 0));
                // Unlike IF, only the selected branch is evaluated.
                if (cond.asBoolean()) {
                    return context.evaluate(args.get(1));
                } else {
                    return context.evaluate(args.get(2));
                }
            }

            case 57: {
                // A bare return yields the RETURN sentinel; a value is evaluated and wrapped in a
                // tagged ErrorValue, which IF and SWITCH can pass upward.
                if (args.isEmpty()) return Value.RETURN;

                Value impl = context.evaluate((Value) ArgsHelper.requireArg(Operation.RETURN, 1, args, 0));
                return new ErrorValue(Strings.decode(""), impl);
            }

            case 60: {
                // Bodies pair with cases by index.
                Value switchVal = context.evaluate((Value) ArgsHelper.requireArg(Operation.SWITCH, 3, args, 0));
                Value casesVal = context.evaluate(args.get(1));
                Value bodiesVal = context.evaluate(args.get(2));
                if (!(casesVal instanceof ArrayValue)) {
                    throw new IllegalArgumentException(Strings.decode(""));
                }
                if (!(bodiesVal instanceof ArrayValue)) {
                    throw new IllegalArgumentException(Strings.decode(""));
                }
                ArrayValue cases = (ArrayValue) casesVal;
                ArrayValue bodies = (ArrayValue) bodiesVal;
                // Once a case matches, the following bodies run without further comparison
                boolean matched = false;
                for (int index = 0; index < cases.length(); index++) {
                    if (!matched) {
                        Value caseVal = cases.getElement(index);
                        // Until a match, each case is evaluated and compared with equals. Example:
                        // subject 2, cases [1, 2, 3]: index 0 is skipped, index 1 matches, and
                        // then bodies 1 and 2 both run.
                        if (!switchVal.equals(((Evaluator) context.evaluator).evaluate(context, caseVal))) {
                            continue;
                        }
                    }
                    Value bodyVal = bodies.getElement(index);
                    Value outcome = ((Evaluator) context.evaluator).evaluate(context, bodyVal);
                    // An ErrorValue ends the switch: one decoded tag becomes UNDEFINED and any
                    // other is returned; non-error body results are dropped.
                    if (outcome instanceof ErrorValue) {
                        if (((ErrorValue) outcome).errorText.equals(Strings.decode(""))) {
                            return Value.UNDEFINED;
                        }
                        return outcome;
                    }
                    matched = true;
                }
                // An extra trailing body acts as the default branch
                if (cases.length() + 1 == bodies.length()) {
                    // Runs whether or not a case matched; for example, with three cases and four
                    // bodies, body 3 runs last. Only errors carrying one of two decoded tags are
                    // returned from it.
                    Value bodyVal = bodies.getElement(cases.length());
                    Value outcome = ((Evaluator) context.evaluator).evaluate(context, bodyVal);
                    if (outcome instanceof ErrorValue) {
                        String kind = ((ErrorValue) outcome).errorText;
                        if (kind.equals(Strings.decode(""))
                                || kind.equals(Strings.decode(""))) {
                            return outcome;
                        }
                    }
                }
                return Value.UNDEFINED;
            }

            case 13:
            case 19: {
                // With no argument, or a first argument that is not an ArrayValue, the result is
                // UNDEFINED; later arguments are ignored.
                if (args.isEmpty()) return Value.UNDEFINED;

                Value method = context.evaluate(args.get(0));
                return method instanceof ArrayValue
                        ? context.executeBlock((ArrayValue) method)
                        : Value.UNDEFINED;
            }

            case 12:
                CoreHelpers.checkExactArgCount(Operation.BREAK.name(), 0, args);
                return Value.BREAK;

            case 15:
                CoreHelpers.checkExactArgCount(Operation.BREAK.name(), 0, args);
                return Value.CONTINUE;

            case 11:
                // Runs all arguments as one block in a context from createChild, not in the
                // caller's context.
                return context.createChild().executeBlock(new ArrayValue(args));

            case 20: {
                // Builds the function through createFunction, then defines it in the calling
                // context under its name and returns it.
                CoreHelpers.checkMinArgCount(Operation.DEFINE_FUNCTION.name(), 2, args);
                ScriptObject result = (ScriptObject) createFunction(context, args);

                if (result.name == null) {
                    context.define("", result);
                } else {
                    context.define(result.name, result);
                }

                return result;
            }

            default:
                unsupported(name);
                throw null;
        }
    }

    {
        // Lists the thirteen operations this registry serves in the inherited operations
        // collection; an ordinal without a case in execute falls to unsupported.
        operations.add(Operation.APPLY);
        operations.add(Operation.BLOCK);
        operations.add(Operation.BREAK);
        operations.add(Operation.CASE);
        operations.add(Operation.DEFAULT);
        operations.add(Operation.CONTINUE);
        operations.add(Operation.DEFINE_FUNCTION);
        operations.add(Operation.FN);
        operations.add(Operation.IF);
        operations.add(Operation.QUOTE);
        operations.add(Operation.RETURN);
        operations.add(Operation.SWITCH);
        operations.add(Operation.TERNARY);
    }
}
