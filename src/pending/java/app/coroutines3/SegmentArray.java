/*
 * Index-addressed store of Task references that grows on demand. Reads past the end return null.
 * Writes past the end copy the elements into a larger AtomicReferenceArray, which then replaces
 * the volatile field.
 */
package app.coroutines3;

import app.scheduling.Task;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SegmentArray {
    private volatile AtomicReferenceArray array;

    public SegmentArray(int i) {
        this.array = new AtomicReferenceArray(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object getElement(int i) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void putElement(int i, Task task) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, task);
            return;
        }
        // The new length is double the old one or i + 1, whichever is larger: length 4 with i 5
        // gives 8, and with i 10 gives 11.
        AtomicReferenceArray atomicReferenceArray2 = new AtomicReferenceArray(length * 2 > i ? length * 2 : i + 1);
        for (int i2 = 0; i2 < length; i2++) {
            atomicReferenceArray2.set(i2, atomicReferenceArray.get(i2));
        }
        atomicReferenceArray2.set(i, task);
        // The new array is published only after the copy and the new element are in place.
        this.array = atomicReferenceArray2;
    }
}
