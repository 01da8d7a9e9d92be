package app.data.rx;

import java.util.List;

import functions.UnaryHook;
import operators.IterableOperator;
import reactive.SingleSource;

public class ListToObservableMapper implements UnaryHook {

    public ListToObservableMapper(ObservableWrapper wrapper) {}

    @Override
    public Object apply(final Object value) {
        List objects = (List) value;
        return SingleSource.create(new IterableOperator<>(objects));
    }
}
