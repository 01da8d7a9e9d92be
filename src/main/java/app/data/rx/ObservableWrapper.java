/*
 * Transforms a stream of lists into one list: each element is flattened out, passed through
 * mapper, and all results are collected. Example: upstream [a, b], [c], then completion yields one
 * list [m(a), m(b), m(c)].
 */
package app.data.rx;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OperatorToObservableList;

public class ObservableWrapper<T, R> implements Observable.Transformer {

    public Func1<T, R> mapper;

    public ObservableWrapper(Func1<T, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object call(final Object list) {
        Observable mapped = ((Observable) list)
                .flatMap(new ListToObservableMapper(this))
                .map(mapper);
        OperatorToObservableList toListOperator = OperatorToObservableList.instance();
        return mapped.lift(toListOperator);
    }
}
