/*
 * A single shared instance stands for every empty set; AbstractSet derives the rest of the set's
 * behaviour from the empty iterator and the zero size.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The one shared read-only empty set (Kotlin's emptySet()); every mutator throws. */
public final class EmptySetHolder extends AbstractSet implements Serializable {
    public static final EmptySetHolder EMPTY = new EmptySetHolder();

    private EmptySetHolder() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * Deserializing yields the shared instance, not a second copy.
     */
    private Object readResolve() {
        return EMPTY;
    }
}
