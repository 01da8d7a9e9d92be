/*
 * Runs the core script operations. The constructor registers thirteen operations, and execute maps
 * an operation name to an enum ordinal and runs the matching branch against the call context.
 * Arguments arrive unevaluated, and each branch evaluates them through ctx from left to right, so
 * side effects of earlier arguments are visible to later ones. A name that matches no branch goes
 * to unsupported.
 */
package app.proto;

import app.support.CoreHelpers;
import r2.Strings;
import x1.CallContext;

import java.util.List;
import java.util.Map;

public final class FunctionRegistry extends FunctionRegistryBase {
	
	public FunctionRegistry() {
		this.operations.add(Operation.ASSIGN);
		this.operations.add(Operation.CONST);
		this.operations.add(Operation.CREATE_ARRAY);
		this.operations.add(Operation.CREATE_OBJECT);
		this.operations.add(Operation.EXPRESSION_LIST);
		this.operations.add(Operation.GET);
		this.operations.add(Operation.GET_INDEX);
		this.operations.add(Operation.GET_PROPERTY);
		this.operations.add(Operation.NULL);
		this.operations.add(Operation.SET_PROPERTY);
		this.operations.add(Operation.TYPEOF);
		this.operations.add(Operation.UNDEFINED);
		this.operations.add(Operation.VAR);
	}
	
	@Override
	public Value execute(String name, CallContext ctx, List<Value> args) {
		// Branches are chosen by the ordinal of the looked-up result, so the case numbers depend
		// on that enum's order.
		switch (CoreHelpers.lookupResultByKey(name).ordinal()) {


			// Assignment: argument 0 must evaluate to a string naming a binding that ctx already
			// has. An unknown name throws instead of creating a binding, and the evaluated
			// argument 1 is both stored and returned.
			case 3:
				Value refName = ctx.evaluate((Value) ArgsHelper.requireArg(Operation.ASSIGN, 2, args, 0));
				if (!(refName instanceof StringValue)) {
					throw new IllegalArgumentException(String.format(Strings.text(""), refName.getClass().getCanonicalName()));
				}
				if (!ctx.has(refName.asString())) {
					throw new IllegalArgumentException(String.format(Strings.text(""), refName.asString()));
				}
				Value value = ctx.evaluate(args.get(1));
				ctx.assign(refName.asString(), value);
				return value;


			// Constant declaration takes name and value pairs, so the count must be even and at
			// least two. For example, the arguments a, 1, b, 2 define a as 1 and b as 2 and mark
			// both names in ctx.constants. If a later name is not a string, the pairs before it
			// stay defined.
			case 14:
				CoreHelpers.checkMinArgCount(Operation.CONST.name(), 2, args);
				if (args.size() % 2 != 0) {
					throw new IllegalArgumentException(String.format(Strings.text(""), args.size()));
				}
				for (int i = 0; i < args.size() - 1; i += 2) {
					Value refName2 = ctx.evaluate(args.get(i));
					if (!(refName2 instanceof StringValue)) {
						throw new IllegalArgumentException(String.format(Strings.text(""), refName2.getClass().getCanonicalName()));
					}
					String nameString = refName2.asString();
					Value refValue = ctx.evaluate(args.get(i + 1));
					ctx.define(nameString, refValue);
					ctx.constants.put(nameString, Boolean.TRUE);
				}
				return Value.UNDEFINED;

			// Array literal: each argument is evaluated in order and stored at the next index from
			// 0. An ErrorValue throws, so no partial array is returned.
			case 17:
				ArrayValue array12 = new ArrayValue();
				if (!args.isEmpty()) {
					int i = 0;
					for (Value element : args) {
						Value value2 = ctx.evaluate(element);
						if (value2 instanceof ErrorValue) {
							throw new IllegalStateException(Strings.text(""));
						}
						array12.setElement(i++, value2);
					}
				}
				return array12;


			// Object literal: arguments alternate key and value, so an odd count throws. Keys are
			// stored by their string form, and no arguments give an empty map.
			case 18:
				MapObject map = new MapObject();
				if (!args.isEmpty()) {
					if (args.size() % 2 != 0) {
						throw new IllegalArgumentException(String.format(Strings.text(""), args.size()));
					}
					for (int i = 0; i < args.size() - 1; i += 2) {
						Value key = ctx.evaluate(args.get(i));
						Value value2 = ctx.evaluate(args.get(i + 1));
						if (key instanceof ErrorValue || value2 instanceof ErrorValue) {
							throw new IllegalStateException(Strings.text(""));
						}
						map.put(key.asString(), value2);
					}
				}
				return map;


			// Expression list: evaluates every argument in turn and returns the last result, so at
			// least one argument is required.
			case 24:
				CoreHelpers.checkMinArgCount(Operation.EXPRESSION_LIST.name(), 1, args);
				Value statement = Value.UNDEFINED;
				for (Value arg : args) {
					statement = ctx.evaluate(arg);
					if (statement instanceof ErrorValue) {
						throw new IllegalStateException(Strings.text(""));
					}
				}
				return statement;


			// Variable read: the argument must evaluate to a string, which is looked up in ctx.
			case 33:
				Value name2 = ctx.evaluate((Value) ArgsHelper.requireArg(Operation.GET, 1, args, 0));
				if (!(name2 instanceof StringValue)) {
					throw new IllegalArgumentException(String.format(Strings.text(""), name2.getClass().getCanonicalName()));
				}
				return ctx.get(name2.asString());


			// Two ordinals share property reading, and the checks run in order. An array with a
			// non-negative integer index gives the element, and a property container gives the
			// named property. A string with one fixed property name gives its length, and a string
			// with an in-range index gives one character. For example, "abc" at 1 gives "b", while
			// at 3 it falls through to UNDEFINED.
			case 35:
			case 36:
				Value createable = ctx.evaluate((Value) ArgsHelper.requireArg(Operation.GET_PROPERTY, 2, args, 0));
				Value property = ctx.evaluate(args.get(1));
				if ((createable instanceof ArrayValue) && CoreHelpers.isNonNegativeInteger(property)) {
					return ((ArrayValue) createable).getElement(property.toNumber().intValue());
				}
				if (createable instanceof PropertyContainer) {
					return ((PropertyContainer) createable).get(property.asString());
				}
				if ((createable instanceof StringValue) && Strings.text("").equals(property.asString())) {
					return new NumberValue((double) createable.asString().length());
				}
				if ((createable instanceof StringValue) && CoreHelpers.isNonNegativeInteger(property) && property.toNumber() < createable.asString().length()) {
					return new StringValue(String.valueOf(createable.asString().charAt(property.toNumber().intValue())));
				}
				return Value.UNDEFINED;


			case 49:
				CoreHelpers.checkExactArgCount(Operation.NULL.name(), 0, args);
				return Value.NULL;


			// Property write: target, key and value are all evaluated before the target is
			// checked, and a write to UNDEFINED or NULL throws. A numeric array index is truncated
			// by intValue, so 2.7 writes slot 2. The value is returned even when nothing is
			// stored.
			case 58:
				Value u = ctx.evaluate((Value) ArgsHelper.requireArg(Operation.SET_PROPERTY, 3, args, 0));
				Value index = ctx.evaluate(args.get(1));
				Value element = ctx.evaluate(args.get(2));
				if (u == Value.UNDEFINED || u == Value.NULL) {
					throw new IllegalStateException(String.format(Strings.text(""), index.asString(), u.asString()));
				}
				if ((u instanceof ArrayValue) && (index instanceof NumberValue)) {
					((ArrayValue) u).setElement(index.toNumber().intValue(), element);
				} else if (u instanceof PropertyContainer) {
					((PropertyContainer) u).put(index.asString(), element);
				}
				return element;


			// Type query: the order of the tests matters, since HiddenValue is checked first.
			// Functions and errors throw rather than yield a name, and any other value gets the
			// final name.
			case 62:
				Value arg = ctx.evaluate((Value) ArgsHelper.requireArg(Operation.TYPEOF, 1, args, 0));
				if (arg instanceof HiddenValue) {
					return new StringValue(Strings.text(""));
				} else if (arg instanceof BooleanValue) {
					return new StringValue(Strings.text(""));
				} else if (arg instanceof NumberValue) {
					return new StringValue(Strings.text(""));
				} else if (arg instanceof StringValue) {
					return new StringValue(Strings.text(""));
				} else if (arg instanceof ScriptObject) {
					return new StringValue(Strings.text(""));
				} else if ((arg instanceof FunctionValue2) || (arg instanceof ErrorValue)) {
					throw new IllegalArgumentException(String.format(Strings.text(""), arg));
				} else {
					return new StringValue(Strings.text(""));
				}

			case 63:
				CoreHelpers.checkExactArgCount(Operation.UNDEFINED.name(), 0, args);
				return Value.UNDEFINED;

			// Declaration: each argument must evaluate to a string, which names a binding set to
			// UNDEFINED. A non-string throws after the earlier names are already defined.
			case 64:
				CoreHelpers.checkMinArgCount(Operation.VAR.name(), 1, args);
				for (Value val : args) {
					Value value3 = ctx.evaluate(val);
					if (value3 instanceof StringValue) {
						ctx.define(value3.asString(), Value.UNDEFINED);
					} else {
						throw new IllegalArgumentException(String.format(Strings.text(""), value3.getClass().getCanonicalName()));
					}
				}
				return Value.UNDEFINED;
		}
		unsupported(name);
		throw null;
	}
}
