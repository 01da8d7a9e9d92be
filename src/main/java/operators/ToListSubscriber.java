package operators;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import androidx.appcompat.widget.k_2;
import observers.Collector;
import reactive.Subscriber;

public class ToListSubscriber extends Subscriber<Object> {

    public List<Object> items = new LinkedList<Object>();
    public boolean done;
    public final Collector consumer;
    public final Subscriber child;

    public ToListSubscriber(ToListOperator parent, Collector consumer, Subscriber child) {
        this.consumer = consumer;
        this.child = child;
    }

    @Override
    public void onError(Throwable e) {
        child.onError(e);
    }

    @Override
    public void onCompleted() {
        if (!done) {
            done = true;
            List<Object> array;
            try {
                array = new ArrayList<Object>(items);
            } catch (Throwable t) {
                k_2.e(t, this);
                return;
            }
            items = null;
            consumer.setValue(array);
        }
    }

    @Override
    public void onNext(Object next) {
        if (!done) {
            items.add(next);
        }
    }

    @Override
    public void onStart() {
        request(Long.MAX_VALUE);
    }
}
