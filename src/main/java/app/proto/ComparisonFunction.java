/*
 * Evaluates two-argument comparison operations over script values. The constructor registers the
 * eight supported operations. execute checks for exactly two arguments, evaluates both through the
 * call context and dispatches on the ordinal of the result the operation name maps to. Ordering
 * goes through lessThan and greaterOrEqual, which compare two strings lexicographically and
 * anything else numerically. Equality uses either the coercing equalsValues or
 * CoreHelpers.isSameValue.
 */
package app.proto;

import app.support.CoreHelpers;
import java.util.List;
import x1.CallContext;

public final class ComparisonFunction extends FunctionRegistryBase {
  public ComparisonFunction() {
    operations.add(Operation.EQUALS);
    operations.add(Operation.GREATER_THAN);
    operations.add(Operation.GREATER_THAN_EQUALS);
    operations.add(Operation.IDENTITY_EQUALS);
    operations.add(Operation.IDENTITY_NOT_EQUALS);
    operations.add(Operation.LESS_THAN);
    operations.add(Operation.LESS_THAN_EQUALS);
    operations.add(Operation.NOT_EQUALS);
  }

  @Override
  public final Value execute(String str, CallContext callContext, List<Value> list) {
    CoreHelpers.checkExactArgCount(CoreHelpers.lookupResultByKey(str).name(), 2, list);
    // Once past the argument-count check, both arguments are evaluated left then right before any
    // branch runs.
    Value left = callContext.evaluate(list.get(0));
    Value right = callContext.evaluate(list.get(1));
    boolean result = true;
    switch (CoreHelpers.lookupResultByKey(str).ordinal()) {
      case 23:
        return equalsValues(left, right) ? Value.TRUE : Value.FALSE;
      // True when right is less than left, that is, when left > right.
      case 37:
        return lessThan(right, left) ? Value.TRUE : Value.FALSE;
      // greaterOrEqual(a, b) is true when a is not greater than b, so with the operands swapped
      // this branch holds when left >= right.
      case 38:
        return greaterOrEqual(right, left) ? Value.TRUE : Value.FALSE;
      case 39:
        return CoreHelpers.isSameValue(left, right) ? Value.TRUE : Value.FALSE;
      case 40:
        return (!CoreHelpers.isSameValue(left, right)) ? Value.TRUE : Value.FALSE;
      case 42:
        return lessThan(left, right) ? Value.TRUE : Value.FALSE;
      case 43:
        return greaterOrEqual(left, right) ? Value.TRUE : Value.FALSE;
      // True unless the values are loosely equal. Because NaN numbers are never equal, a NaN on
      // either side yields TRUE here.
      case 48:
        if (equalsValues(left, right)) {
          result = false;
        }
        return result ? Value.TRUE : Value.FALSE;
      default:
        unsupported(str);
        throw null;
    }
  }

  /**
   * True when value sorts before value2. Property containers are first turned into their string
   * form. Two strings compare with String.compareTo; any other pair goes through toNumber, and a
   * NaN on either side gives false. Example: the strings "10" and "9" give true, because '1' sorts
   * before '9'.
   */
  public static boolean lessThan(Value value, Value value2) {
    if (value instanceof PropertyContainer) {
      value = new StringValue(value.asString());
    }
    if (value2 instanceof PropertyContainer) {
      value2 = new StringValue(value2.asString());
    }
    if ((value instanceof StringValue) && (value2 instanceof StringValue)) {
      return value.asString().compareTo(value2.asString()) < 0;
    }
    double doubleValue = value.toNumber().doubleValue();
    double doubleValue2 = value2.toNumber().doubleValue();
    if (Double.isNaN(doubleValue) || Double.isNaN(doubleValue2)) {
      return false;
    }
    if (Double.compare(doubleValue, doubleValue2) < 0) {
      return true;
    }
    return false;
  }

  // Loose equality: values of different types are coerced to numbers or strings before comparing.
  public static boolean equalsValues(Value value, Value value2) {
    // For the same class, Hidden and Empty values always equal their own kind. Numbers compare by
    // equals on toNumber, with NaN never equal. Strings compare by content, booleans by asBoolean,
    // and any other class by reference.
    if (value.getClass().equals(value2.getClass())) {
      if (!(value instanceof HiddenValue) && !(value instanceof EmptyValue)) {
        if (value instanceof NumberValue) {
          if (Double.isNaN(value.toNumber().doubleValue()) || Double.isNaN(value2.toNumber().doubleValue())) {
            return false;
          }
          return value.toNumber().equals(value2.toNumber());
        } else if (value instanceof StringValue) {
          return value.asString().equals(value2.asString());
        } else {
          if (value instanceof BooleanValue) {
            return value.asBoolean().equals(value2.asBoolean());
          }
          return value == value2;
        }
      }
      return true;
    } else if ((!(value instanceof HiddenValue) && !(value instanceof EmptyValue)) || (!(value2 instanceof HiddenValue) && !(value2 instanceof EmptyValue))) {
      if ((value instanceof NumberValue) && (value2 instanceof StringValue)) {
        return equalsValues(value, new NumberValue(value2.toNumber()));
      } else if ((value instanceof StringValue) && (value2 instanceof NumberValue)) {
        return equalsValues(new NumberValue(value.toNumber()), value2);
      } else {
        if (value instanceof BooleanValue) {
          return equalsValues(new NumberValue(value.toNumber()), value2);
        } else if (value2 instanceof BooleanValue) {
          return equalsValues(value, new NumberValue(value2.toNumber()));
        } else if (((value instanceof StringValue) || (value instanceof NumberValue)) && (value2 instanceof PropertyContainer)) {
          return equalsValues(value, new StringValue(value2.asString()));
        } else {
          if ((value instanceof PropertyContainer) && ((value2 instanceof StringValue) || (value2 instanceof NumberValue))) {
            return equalsValues(new StringValue(value.asString()), value2);
          }
          return false;
        }
      }
    } else {
      return true;
    }
  }

  /**
   * True when value is not greater than value2, computed as the negation of lessThan(value2,
   * value). Outside the string-string case, a NaN operand returns false first; otherwise negating
   * lessThan's false would report NaN as ordered.
   */
  public static boolean greaterOrEqual(Value value, Value value2) {
    if (value instanceof PropertyContainer) {
      value = new StringValue(value.asString());
    }
    if (value2 instanceof PropertyContainer) {
      value2 = new StringValue(value2.asString());
    }
    if (!((value instanceof StringValue) && (value2 instanceof StringValue))) {
      if (Double.isNaN(value.toNumber().doubleValue()) || Double.isNaN(value2.toNumber().doubleValue())) {
        return false;
      }
    }
    return true ^ lessThan(value2, value);
  }
}
