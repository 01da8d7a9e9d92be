/*
 * Shortens a stack trace to at most limit elements. It tries a chain of QueuedEvent filters first
 * and falls back to a TreeNodeBase trimmer. filter casts filters to QueuedEvent[] and delegate to
 * TreeNodeBase, which only the (int, QueuedEvent[]) constructor sets; the string constructors
 * store strings in those fields instead.
 */
package app.stacktrace;

import r2.Strings;

import s4.TreeNodeBase;

public class StackTraceFilterChain implements QueuedEvent {
    public Object delegate;
    public Object filters;
    public int limit;

    public StackTraceFilterChain(String str) {
        this.filters = str;
        this.delegate = Strings.decode("");
        this.limit = 1;
    }

    public StackTraceFilterChain(String str, String str2) {
        this.filters = str;
        this.delegate = str2;
        this.limit = 1;
    }

    public StackTraceFilterChain(String str, String str2, int i) {
        this.filters = str;
        this.delegate = str2;
        this.limit = i;
    }

    public StackTraceFilterChain(int i, QueuedEvent[] chain) {
        this.limit = i;
        this.filters = chain;
        this.delegate = new TreeNodeBase(i, 13);
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        // Traces already within the limit are returned unchanged, without running any filter.
        if (elements.length <= this.limit) {
            return elements;
        }
        StackTraceElement[] filtered = elements;
        // each filter works on the original trace until one brings it within the limit
        for (QueuedEvent queuedEvent : (QueuedEvent[]) this.filters) {
            if (filtered.length <= this.limit) {
                break;
            }
            filtered = queuedEvent.filter(elements);
        }
        // Example: limit 5 and 8 elements; a first filter returns 6, so the loop goes on, and a
        // second returns 4, which is returned. If no filter gets within 5, or the array is empty,
        // the delegate trims the last result.
        return filtered.length > this.limit ? ((TreeNodeBase) this.delegate).trim(filtered) : filtered;
    }
}
