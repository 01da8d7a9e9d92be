/*
 * Each iterator scans the text lazily from its own start index, so iterators do not affect each
 * other and every pass reads the text again.
 */
package app.ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The parts of a text between a {@link TextSplitter}'s separators, computed as they are iterated. */
public final class JoinedIterable implements Iterable<String> {
    public final TextSplitter splitter;
    public final CharSequence text;

    public JoinedIterable(TextSplitter splitter, CharSequence text) {
        this.splitter = splitter;
        this.text = text;
    }

    @Override
    public final Iterator<String> iterator() {
        return new Iterator<String>() {
            int start = 0;
            boolean done = false;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public String next() {
                if (done) {
                    throw new NoSuchElementException();
                }
                // Scans up to the next separator or the end of the text; the part excludes the
                // separator itself.
                int end = start;
                while (end < text.length() && !splitter.separator.matches(text.charAt(end))) {
                    end++;
                }
                String part = text.subSequence(start, end).toString();
                // Reaching the end stops the iteration; otherwise scanning resumes just after the
                // separator. With a comma as separator, "a,,b" gives "a", "" and "b", "a,b," ends
                // with an empty part, and empty text gives one empty part.
                if (end >= text.length()) {
                    done = true;
                } else {
                    start = end + 1;
                }
                return part;
            }
        };
    }
}
