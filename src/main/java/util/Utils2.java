/*
 * Groups unrelated static helpers: range arithmetic for copies, building SignalChain objects from
 * futures or tasks, fold and filter over script arrays through a CallContext, and writing key and
 * value pairs to a MessageSink as text or JSON. The methods share no state; fold and filterEntries
 * invoke a ScriptObject callback once per present element.
 */
package util;

import app.util.LogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.ChainBuilder;
import app.ads.ExecutableFuture;
import app.ads.TaskExecutor2;
import app.ads.FlagHolder;
import ads.MessageSink;

import app.proto.ArrayValue;
import app.proto.ErrorValue;
import app.proto.NumberValue;
import app.proto.ScriptObject;
import app.proto.Value;

import ads.signals.ServiceContainer;
import ads.signals.SignalChain;


import x1.CallContext;

import app.support.CoreHelpers;

import text.Strings;

import com.google.android.gms.common.internal.Preconditions;

public class Utils2 {

  /**
   * Number of items that fit from start within length, never below zero: start 8, count 5, length
   * 10 gives min(2, 5) = 2, and start 12 gives 0.
   */
  public static int clamp(int start, int count, int length) {
    int availableCount = length - start;
    return Math.min(Math.max(0, availableCount), count);
  }

  /**
   * Each failed check throws IllegalArgumentException; startSrc 3 and countSrc 5 fail against
   * srcCapacity 7 because 3 + 5 > 7.
   */
  public static void checkRanges(int startSrc, int dstCapacity,
                                 int startDst, int countSrc, int srcCapacity) {

    Preconditions.checkArgument(countSrc >= 0);

    Preconditions.checkArgument(startSrc >= 0);
    Preconditions.checkArgument(startDst >= 0);

    Preconditions.checkArgument(startSrc + countSrc <= srcCapacity);
    Preconditions.checkArgument(startDst + countSrc <= dstCapacity);
  }

  public static int nextPowerOfTwo(int maxNumConcurrentItems) {
    // Shift binds looser than subtraction, so this is 1 << (32 - leading zeros of n - 1): n = 5
    // gives 4, which has 29 leading zeros, so the result is 1 << 3 = 8, and n = 8 also gives 8.
    // Java masks a shift of 32 to 0, so n of 0 or 1 gives 1.
    return 1 << 32 - Integer.numberOfLeadingZeros(maxNumConcurrentItems - 1);
  }

  public static final <O> SignalChain createEmpty(ExecutableFuture<O> callback,
                                                  Object executorClass, ChainBuilder chainBuilder) {
    return new SignalChain(chainBuilder, executorClass, ChainBuilder.NO_OP_FUTURE,
        Collections.emptyList(), callback);
  }

  public static void logIfEnabled(String message) {
    if ((Boolean) FlagHolder.enabledFlag.get()) {
      LogUtils.logDebug(message);
    }
  }

  @SuppressWarnings("unchecked")
  public static Value fold(ArrayValue arrayValue, CallContext env,
                           List<Value> args, boolean fromLeft) {
    // The callback is required and an initial value is optional; without one an empty array is
    // rejected, because there is nothing to seed the accumulator.
    CoreHelpers.checkMinArgCount(Strings.decode(""), 1, args);
    CoreHelpers.checkMaxArgCount(Strings.decode(""), 2, args);

    Value callbackValue = env.evaluate(args.get(0));
    if (!(callbackValue instanceof ScriptObject)) {
      throw new IllegalArgumentException(Strings.decode(""));
    }
    Value lastValue = null;
    if (args.size() == 2) {
      lastValue = env.evaluate(args.get(1));
      if (lastValue instanceof ErrorValue) {
        throw new IllegalArgumentException(Strings.decode(""));
      }
    } else if (arrayValue.length() == 0) {
      throw new IllegalStateException(Strings.decode(""));
    }

    ScriptObject callbackFunction = (ScriptObject) callbackValue;

    int length = arrayValue.length();

    // From the right over three elements: first 2, last 0, step -1; with no initial value element
    // 2 seeds the accumulator, first becomes 1, and the loop visits 1 and then 0.
    int first = fromLeft ? 0 : length - 1;
    int step = -1;
    int last = fromLeft ? length - 1 : 0;
    if (true == fromLeft) {
      step = 1;
    }

    // Without an initial value the first visited element seeds the accumulator
    if (lastValue == null) {
      lastValue = arrayValue.getElement(first);
      first += step;
    }

    // Multiplying by step lets one test serve both directions; on an empty array with an initial
    // value it fails at once, since (-1 - 0) * 1 < 0, and the initial value is returned.
    for (int i = first; (last - i) * step >= 0; i += step) {
      // Holes are skipped; the callback gets accumulator, element, index and array, and its result
      // becomes the new accumulator.
      if (arrayValue.hasElement(i)) {
        lastValue = callbackFunction
                .invoke(env, Arrays.asList(new Value[]{lastValue, arrayValue.getElement(i),
                        new NumberValue((double) i), arrayValue}));
        if (lastValue instanceof ErrorValue) {
          throw new IllegalStateException(Strings.decode(""));
        }
      }
    }

    return lastValue;
  }

  public static void sendPair(MessageSink messageSink, String key, String val) {
    int keyLength = key.length();
    int valLength = String.valueOf(val).length();
    // The builder is sized for key, value and three more characters; String.valueOf makes a null
    // value count as the four characters that append writes for it.
    StringBuilder sb = new StringBuilder(keyLength + 3 + valLength).append(key).append(Strings.decode(""));
    sb.append(val).append(Strings.decode(""));
    messageSink.sendMessage(sb.toString());
  }

  // Collects the predicate's result for each present element; stops early when a result
  // equals the break value and, if a wanted value is given, keeps only results equal to it
  public static ArrayValue filterEntries(ArrayValue arrayVal,
                                     CallContext env, ScriptObject predicateFunction,
                                     final Boolean unwantedBreakCondition,
                                     final Boolean possibleBreakCondition) {
    final ArrayValue filtered = new ArrayValue();
    Iterator<Integer> indices = arrayVal.indexIterator();
    while (indices.hasNext()) {
      int i = indices.next().intValue();
      if (arrayVal.hasElement(i)) {
        Value result =
            predicateFunction.invoke(env, Arrays.asList(new Value[]{arrayVal.getElement(i),
                new NumberValue((double) i), arrayVal}));
        // The break test runs before the wanted-value test, so a result equal to
        // unwantedBreakCondition ends the scan without adding that element; kept results stay at
        // their original index, so the returned array can have gaps.
        if (result.asBoolean().equals(unwantedBreakCondition)) {
          return filtered;
        } else {
          if (possibleBreakCondition != null
              && !result.asBoolean().equals(possibleBreakCondition)) {
            continue;
          }
          filtered.setElement(i, result);
        }
      }
    }

    return filtered;
  }

  public static final <O> SignalChain fromCallable(Callable<O> task,
                                                  TaskExecutor2 exec, Object executorClass,
                                                  ChainBuilder chainBuilder) {
    return new SignalChain(chainBuilder, executorClass, ChainBuilder.NO_OP_FUTURE,
        Collections.emptyList(), exec.submit(task));
  }

  public static void sendJson(MessageSink messageSink, String key, JSONObject json) {
    // The built text is logged at debug level before the same text is sent to the sink.
    String val = json.toString();
    StringBuilder sb = new StringBuilder();
    sb.append(Strings.decode("")).append(key).append(Strings.decode(""));
    sb.append(val).append(Strings.decode(""));
    String logMessage = String.valueOf(sb.toString());
    LogUtils.logDebug(logMessage.length() != 0 ? Strings.decode("") + logMessage
        : new String(Strings.decode("")));
    messageSink.sendMessage(sb.toString());
  }

  public static final SignalChain fromStream(Callable stream,
      TaskExecutor2 exec, Object executorClass, ChainBuilder chainBuilder) {
    return fromCallable(stream, exec, executorClass,
        chainBuilder);
  }

  @SuppressWarnings("unchecked")
  public static void sendMap(MessageSink messageSink, String key, Map val) {
    JSONObject json;
    try {
      // Keeps the JSONException handler below valid for the compiler
      if (false) {
        throw (JSONException) null;
      }
      // Conversion uses the converter of the shared ServiceContainer; on a JSONException a warning
      // is logged and nothing is sent.
      json = ServiceContainer.INSTANCE.converter.mapToJson(val);
    } catch (JSONException e) {
      LogUtils.logWarning(Strings.decode(""));
      return;
    }
    // Sends through the sink's own sendJson, not this class's static sendJson.
    messageSink.sendJson(key, json);
  }

}
