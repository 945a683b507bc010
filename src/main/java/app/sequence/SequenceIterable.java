package app.sequence;

import kotlin.sequences.Sequence;

import java.util.Iterator;
import strings.StringSequence;

/**
 * Wraps a sequence into an interface, which adds {@link Iterable} implementation.
 */
public final class SequenceIterable implements Iterable {
    public final Sequence sequence;

    public SequenceIterable(StringSequence stringSequence) {
        this.sequence = stringSequence;
    }

    @Override
    public Iterator iterator() {
        // Each call delegates to the wrapped sequence; no iterator is cached here.
        return this.sequence.iterator();
    }
}
