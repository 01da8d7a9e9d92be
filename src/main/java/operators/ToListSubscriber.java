/*
 * Buffers items in a linked list and, on completion, copies them into an ArrayList handed to the
 * delivering producer; errors go straight to the child.
 */
package operators;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.internal.producers.SingleDelayedProducer;

public class ToListSubscriber extends Subscriber<Object> {

    public List<Object> items = new LinkedList<Object>();
    public boolean done;
    public final SingleDelayedProducer consumer;
    public final Subscriber child;

    public ToListSubscriber(ToListOperator parent, SingleDelayedProducer consumer, Subscriber child) {
        this.consumer = consumer;
        this.child = child;
    }

    @Override
    public void onError(Throwable e) {
        child.onError(e);
    }

    @Override
    public void onCompleted() {
        // The done flag turns repeated completions into no-ops and makes later onNext calls
        // ignored; items is nulled so the buffered list can be released.
        if (!done) {
            done = true;
            List<Object> array;
            try {
                array = new ArrayList<Object>(items);
            } catch (Throwable t) {
                // A failure while copying is rethrown if fatal, otherwise reported through this
                // subscriber's onError, which forwards it to the child.
                Exceptions.throwOrReport(t, this);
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
