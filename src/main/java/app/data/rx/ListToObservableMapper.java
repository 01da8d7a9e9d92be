/*
 * Turns a List into an Observable that emits each of its elements in iteration order, for use as a
 * flatMap function.
 */
package app.data.rx;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeFromIterable;

public class ListToObservableMapper implements Func1 {

    public ListToObservableMapper(ObservableWrapper wrapper) {}

    @Override
    public Object call(final Object value) {
        List objects = (List) value;
        return Observable.unsafeCreate(new OnSubscribeFromIterable<>(objects));
    }
}
