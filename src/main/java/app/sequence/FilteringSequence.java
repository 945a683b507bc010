/*
 * Describes a lazy filter over a TransformingSequence that keeps only the items for which
 * NullCheckPredicate returns false, since sendWhenMatch is false. Each call to iterator starts a
 * new FilterIterator over a fresh source iterator.
 */
package app.sequence;

import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;
import java.util.Iterator;

public final class FilteringSequence implements Sequence {

    public final Sequence source;

    public final boolean sendWhenMatch;

    public final Function1 predicate;

    public FilteringSequence(TransformingSequence transformingSequence) {
        NullCheckPredicate predicate = NullCheckPredicate.INSTANCE;
        this.source = transformingSequence;
        this.sendWhenMatch = false;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilterIterator(this);
    }
}
