package app.data.rx;

import functions.UnaryHook;
import operators.FunctionValue;
import operators.ToListOperator;
import reactive.SingleSource;

public class ObservableWrapper<T, R> implements SingleSource.Mapper {

    public UnaryHook<T, R> mapper;

    public ObservableWrapper(UnaryHook<T, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object transform(final Object list) {
        SingleSource mapped = ((SingleSource) list)
                .flatMap(new ListToObservableMapper(this))
                .map(mapper);
        ToListOperator toListOperator = ToListOperator.Holder.INSTANCE;
        return SingleSource.create(new FunctionValue<>(mapped.onSubscribe, toListOperator));
    }
}
