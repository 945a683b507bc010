/*
 * A one-element immutable list that reads its element from a shared array at a fixed offset
 * instead of copying it.
 */
package app.util3;

import com.google.common.base.Preconditions;
import java.util.Objects;

public final class SingletonImmutableList extends PinInputView {
    public final transient int size;
    public final transient Object[] values;
    public final transient int offset;

    public SingletonImmutableList(Object[] elements, int offset) {
        this.values = elements;
        this.offset = offset;
        this.size = 1;
    }

    @Override
    public final Object get(int index) {
        // Only index 0 passes checkElementIndex, so get(0) reads values[offset]; with offset 3 it
        // returns values[3], and a null slot throws NullPointerException.
        Preconditions.checkElementIndex(index, this.size);
        // Elements are stored at every second slot starting at offset
        return Objects.requireNonNull(this.values[index + index + this.offset]);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
