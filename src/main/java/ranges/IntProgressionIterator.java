/*
 * Iterates an arithmetic progression from start to last by step, in either direction. Iteration
 * ends when the current value equals last.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
    public final int end;
    public boolean hasNext;
    public int next;
    public final int step;

    public IntProgressionIterator(int start, int last, int stepSize) {
        this.step = stepSize;
        this.end = last;
        boolean notEmpty = false;
        // The progression is empty when the step points away from last, for example start 5, last
        // 1, step 1.
        if (stepSize > 0 ? start <= last : start >= last) {
            notEmpty = true;
        }
        this.hasNext = notEmpty;
        // For an empty progression, next is parked at last, so a first nextInt call finds hasNext
        // false and throws.
        this.next = this.hasNext ? start : last;
    }

    public boolean hasNext() {
        return this.hasNext;
    }

    public Object next() {
        return nextInt();
    }

    public Object nextInt() {
        int value = this.next;
        // Stops only by equality, so last must be reachable from start in whole steps. For
        // example, start 0, last 6, step 2 yields 0, 2, 4, 6.
        if (value == this.end) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next += this.step;
        }
        return value;
    }

    public void removeUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public void remove() {
        removeUnsupported();
    }



}
