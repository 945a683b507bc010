/*
 * Lazily walks a FilteringSequence, pulling source items only as needed and keeping each item
 * whose predicate result equals sendWhenMatch. hasNext and next share a one-item lookahead held in
 * nextItem, while nextState records whether that lookahead is unknown, exhausted or filled.
 * Because of this, hasNext can be called any number of times without skipping items.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilterIterator implements Iterator {

    public Object nextItem;

    public final FilteringSequence sequence;

    public final Iterator iterator;

    // -1: not computed yet, 0: no more items, 1: nextItem holds the next item
    public int nextState;

    public FilterIterator(FilteringSequence filteringSequence) {
        this.sequence = filteringSequence;
        this.iterator = filteringSequence.source.iterator();
        this.nextState = -1;
    }

    public final void calcNext() {
        // Items that fail the test are consumed and dropped, so one call may read many source
        // items.
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            FilteringSequence filteringSequence = this.sequence;
            // With sendWhenMatch false, as FilteringSequence sets it, items for which the
            // predicate returns true are skipped.
            if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.sendWhenMatch) {
                this.nextItem = next;
                this.nextState = 1;
                return;
            }
        }
        this.nextState = 0;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override // java.util.Iterator
    public Object next() {
        if (this.nextState == -1) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextItem;
        // Clearing nextItem drops the reference, and -1 makes the next hasNext or next call fetch
        // anew.
        this.nextItem = null;
        this.nextState = -1;
        return obj;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
