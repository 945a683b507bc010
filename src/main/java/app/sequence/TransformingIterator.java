/*
 * Maps each item of a kind 1 TransformingSequence through its transformer at the moment it is
 * read, one source item per next call, while hasNext delegates straight to the source iterator.
 */
package app.sequence;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class TransformingIterator implements Iterator {

    public final TransformingSequence parent;

    public final Iterator iterator;

    public TransformingIterator(TransformingSequence transformingSequence) {
        this.parent = transformingSequence;
        // The cast holds for kind 1, whose sequence field is a Sequence;
        // TransformingSequence.iterator creates this class only for that kind.
        this.iterator = ((Sequence) transformingSequence.sequence).iterator();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public Object next() {
        // The transformer runs on every next call with no caching, and its result, null included,
        // is returned as is.
        return this.parent.transformer.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
