/*
 * Either wraps a MatchFinder with NextMatchReference.NEXT as its transformer (kind 0, iterated by
 * SequenceIterator) or maps another Sequence through a function (kind 1, iterated by
 * TransformingIterator). Each constructor sets kind together with the matching sequence and
 * transformer, so iterator picks the iterator class that reads that pair.
 */
package app.sequence;

import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;
import strings.MatchFinder;
import strings.NextMatchReference;
import java.util.Iterator;

public final class TransformingSequence implements Sequence {
    // 0: generated from a match finder, 1: maps another sequence
    public final int kind;
    public final Object sequence;
    public final Function1 transformer;

    public TransformingSequence(MatchFinder matchFinder) {
        NextMatchReference nextMatch = NextMatchReference.NEXT;
        this.kind = 0;
        this.sequence = matchFinder;
        this.transformer = nextMatch;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return new SequenceIterator(this);
            default:
                return new TransformingIterator(this);
        }
    }

    public TransformingSequence(Sequence sequence, Function1 function1) {
        this.kind = 1;
        this.sequence = sequence;
        this.transformer = function1;
    }
}
