/*
 * Walks two iterators back to back and turns each element into a StringValue. Integers from first
 * become their decimal text, and strings from second are wrapped as they are.
 */
package app.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChainedIterator implements Iterator {
	
	public final Iterator first;
	public final Iterator second;
	
	public ChainedIterator(Iterator first, Iterator second) {
		this.first = first;
		this.second = second;
	}
	
	@Override
	public boolean hasNext() {
		return this.first.hasNext() || this.second.hasNext();
	}
	
	@Override
	public Object next() {
		// First is drained completely before second is read, so first [7] and second ["a"] give
		// "7", then "a".
		if (this.first.hasNext()) {
			Integer value = (Integer)this.first.next();
			return new StringValue(value.toString());
		} else if (this.second.hasNext()) {
			return new StringValue((String)this.second.next());
		} else {
			throw new NoSuchElementException();
		}
	}
}
