package app.util3;

import app.collections.BaseListIterator;
import app.tasks.Checks;
import java.util.NoSuchElementException;

/**
 * This class provides a skeletal implementation of the {@link java.util.ListIterator} interface
 * across a fixed number of elements that may be retrieved by position. To make a list iterator for
 * a list of size <i>n</i>, the user needs only implement {@link #getElement(int)}.
 */
public abstract class IndexedListIterator extends BaseListIterator {
  public final int size;
  public int position;

  /**
   * Creates an iterator with the specified initial position. A subsequent call to next() will
   * return the element at that position, and a subsequent call to previous() will return the
   * element preceding it.
   */
  public IndexedListIterator(int size, int position) {
    // Valid positions run from 0 to size inclusive; size itself means just past the last element.
    super(2);
    if (position < 0 || position > size) {
      // An out-of-range start fails here instead of on the first next() or previous().
      throw new IndexOutOfBoundsException(Checks.formatIndexMessage(position, size, "index"));
    }
    this.size = size;
    this.position = position;
  }

  public abstract Object getElement(int index);

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final Object next() {
    if (hasNext()) {
      // Reads at position and then advances, so next() then previous() returns the same element.
      return getElement(position++);
    }
    throw new NoSuchElementException();
  }

  @Override
  public final int nextIndex() {
    return position;
  }

  @Override
  public final boolean hasPrevious() {
    return position > 0;
  }

  @Override
  public final Object previous() {
    if (hasPrevious()) {
      // Moves back first and then reads, e.g. with size 3 and position 3 this returns element 2
      // and leaves position at 2.
      return getElement(--position);
    }
    throw new NoSuchElementException();
  }

  @Override
  public final int previousIndex() {
    // Returns -1 at the start, as ListIterator requires.
    return position - 1;
  }
}
