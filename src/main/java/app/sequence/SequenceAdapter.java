package app.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

/**
 * Wraps a sequence so that it can be iterated only once (Kotlin's constrainOnce): a second
 * iterator() call throws.
 */
public final class SequenceAdapter implements Sequence {
    private final AtomicReference<Sequence> source;

    public SequenceAdapter(Sequence sequence) {
        this.source = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator iterator() {
        Sequence sequence = this.source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
