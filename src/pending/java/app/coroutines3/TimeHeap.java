/*
 * A binary min-heap of HeapNode values ordered by compareTo, held in an array whose live part is
 * slots 0 to size - 1. Each node records its owner and its index, and swap keeps that index equal
 * to the node's slot. That lets remove delete any node in place through removeAt, not only the
 * minimum. peek and remove take the object's lock; enqueue, removeAt, siftUp and swap take none
 * themselves.
 */
package app.coroutines3;

import app.coroutines2.HeapNode;
import app.coroutines2.HeapOwner;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class TimeHeap {
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TimeHeap.class, "_size$volatile");
    private volatile int _size$volatile;
    public HeapNode[] heap;

    public final void enqueue(HeapNode heapNode) {
        // The cast requires the runtime object to be a HeapOwner, or it throws ClassCastException.
        heapNode.setHeap((HeapOwner) this);
        HeapNode[] heapNodeArr = this.heap;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = SIZE_UPDATER;
        if (heapNodeArr == null) {
            heapNodeArr = new HeapNode[4];
            this.heap = heapNodeArr;
        } else if (atomicIntegerFieldUpdater.get(this) >= heapNodeArr.length) {
            Object[] copyOf = Arrays.copyOf(heapNodeArr, atomicIntegerFieldUpdater.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            heapNodeArr = (HeapNode[]) copyOf;
            this.heap = heapNodeArr;
        }
        // The node goes into the first free slot at the end, records that slot as its index, and
        // then sifts up toward the root.
        int i = atomicIntegerFieldUpdater.get(this);
        atomicIntegerFieldUpdater.set(this, i + 1);
        heapNodeArr[i] = heapNode;
        heapNode.index = i;
        siftUp(i);
    }

    public final HeapNode peek() {
        HeapNode heapNode;
        synchronized (this) {
            HeapNode[] heapNodeArr = this.heap;
            // Slot 0 holds the smallest node, or null when the heap is empty, because removeAt
            // clears the slots it vacates.
            heapNode = heapNodeArr != null ? heapNodeArr[0] : null;
        }
        return heapNode;
    }

    public final void remove(HeapNode heapNode) {
        synchronized (this) {
            // A node already removed has a null heap, so a second remove does nothing.
            if (heapNode.getHeap() != null) {
                removeAt(heapNode.index);
            }
        }
    }

    public final HeapNode removeAt(int i) {
        HeapNode[] heapNodeArr = this.heap;
        Intrinsics.checkNotNull(heapNodeArr);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = SIZE_UPDATER;
        // After the decrement the size equals the index of the last node, which is swapped into
        // slot i unless i is that last slot.
        atomicIntegerFieldUpdater.set(this, atomicIntegerFieldUpdater.get(this) - 1);
        if (i < atomicIntegerFieldUpdater.get(this)) {
            swap(i, atomicIntegerFieldUpdater.get(this));
            // This is the parent of slot i, so slot 5 has parent 2; the root has no parent, so
            // only the downward pass applies.
            int i2 = (i - 1) / 2;
            if (i <= 0) {
                while (true) {
                    // The children of slot i are 2i + 1 and 2i + 2, and the smaller one is chosen.
                    // The loop stops at a leaf or when the node is no larger than that child.
                    int i3 = (i * 2) + 1;
                    if (i3 >= atomicIntegerFieldUpdater.get(this)) {
                        break;
                    }
                    HeapNode[] heapNodeArr2 = this.heap;
                    Intrinsics.checkNotNull(heapNodeArr2);
                    int i4 = i3 + 1;
                    if (i4 < atomicIntegerFieldUpdater.get(this)) {
                        HeapNode heapNode = heapNodeArr2[i4];
                        Intrinsics.checkNotNull(heapNode);
                        HeapNode heapNode2 = heapNodeArr2[i3];
                        Intrinsics.checkNotNull(heapNode2);
                        if (heapNode.compareTo(heapNode2) < 0) {
                            i3 = i4;
                        }
                    }
                    HeapNode heapNode3 = heapNodeArr2[i];
                    Intrinsics.checkNotNull(heapNode3);
                    HeapNode heapNode4 = heapNodeArr2[i3];
                    Intrinsics.checkNotNull(heapNode4);
                    if (heapNode3.compareTo(heapNode4) <= 0) {
                        break;
                    }
                    swap(i, i3);
                    i = i3;
                }
            } else {
                HeapNode heapNode5 = heapNodeArr[i];
                Intrinsics.checkNotNull(heapNode5);
                HeapNode heapNode6 = heapNodeArr[i2];
                Intrinsics.checkNotNull(heapNode6);
                // A moved-in node that is not smaller than its parent can only need to move down;
                // otherwise it swaps with the parent and keeps rising through siftUp.
                if (heapNode5.compareTo(heapNode6) >= 0) {
                    while (true) {
                        int i5 = (i * 2) + 1;
                        if (i5 >= atomicIntegerFieldUpdater.get(this)) {
                            break;
                        }
                        HeapNode[] heapNodeArr3 = this.heap;
                        Intrinsics.checkNotNull(heapNodeArr3);
                        int i6 = i5 + 1;
                        if (i6 < atomicIntegerFieldUpdater.get(this)) {
                            HeapNode heapNode7 = heapNodeArr3[i6];
                            Intrinsics.checkNotNull(heapNode7);
                            HeapNode heapNode8 = heapNodeArr3[i5];
                            Intrinsics.checkNotNull(heapNode8);
                            if (heapNode7.compareTo(heapNode8) < 0) {
                                i5 = i6;
                            }
                        }
                        HeapNode heapNode9 = heapNodeArr3[i];
                        Intrinsics.checkNotNull(heapNode9);
                        HeapNode heapNode10 = heapNodeArr3[i5];
                        Intrinsics.checkNotNull(heapNode10);
                        if (heapNode9.compareTo(heapNode10) <= 0) {
                            break;
                        }
                        swap(i, i5);
                        i = i5;
                    }
                } else {
                    swap(i, i2);
                    siftUp(i2);
                }
            }
        }
        HeapNode[] heapNodeArr4 = this.heap;
        Intrinsics.checkNotNull(heapNodeArr4);
        // The removed node now sits in the old last slot, whose index is size; for example, size 5
        // and removeAt(1) leave it in slot 4.
        HeapNode heapNode11 = heapNodeArr4[atomicIntegerFieldUpdater.get(this)];
        Intrinsics.checkNotNull(heapNode11);
        // Detached nodes get a null heap and index -1, and the null heap is what makes a later
        // remove skip them.
        heapNode11.setHeap(null);
        heapNode11.index = -1;
        HeapNode[] heapNodeArr5 = this.heap;
        Intrinsics.checkNotNull(heapNodeArr5);
        // Clearing the slot lets peek return null once the last node is gone.
        heapNodeArr5[atomicIntegerFieldUpdater.get(this)] = null;
        return heapNode11;
    }

    /**
     * Moves the node at i up while its parent compares greater: slot 4 compares with slot 1, then
     * with slot 0.
     */
    public final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] heapNodeArr = this.heap;
            Intrinsics.checkNotNull(heapNodeArr);
            int i2 = (i - 1) / 2;
            Comparable comparable = heapNodeArr[i2];
            Intrinsics.checkNotNull(comparable);
            HeapNode heapNode = heapNodeArr[i];
            Intrinsics.checkNotNull(heapNode);
            if (comparable.compareTo(heapNode) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    /**
     * Updating both index fields keeps each node's index equal to its slot, which remove relies
     * on.
     */
    public final void swap(int i, int i2) {
        HeapNode[] heapNodeArr = this.heap;
        Intrinsics.checkNotNull(heapNodeArr);
        HeapNode heapNode = heapNodeArr[i2];
        Intrinsics.checkNotNull(heapNode);
        HeapNode heapNode2 = heapNodeArr[i];
        Intrinsics.checkNotNull(heapNode2);
        heapNodeArr[i] = heapNode;
        heapNodeArr[i2] = heapNode2;
        heapNode.index = i;
        heapNode2.index = i2;
    }
}
