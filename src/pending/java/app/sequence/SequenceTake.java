package app.sequence;

import kotlin.sequences.Sequence;

import kotlin.jvm.internal.Intrinsics;
import app.view.tree.InjectedDialogEntryPoint;
import java.util.Iterator;

/**
 * Returns a sequence which yields at most count elements to the iterator from the given sequence.
 */
public final class SequenceTake implements Sequence {

    public final Sequence source;

    public final int limit;

    public SequenceTake(Sequence sequence, int i) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.source = sequence;
        this.limit = i;
        // Zero is accepted; only a negative count is rejected, and the check runs after both
        // fields are set.
        if (i < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
        }
    }

    @Override
    public Iterator iterator() {
        return new InjectedDialogEntryPoint(this);
    }
}
