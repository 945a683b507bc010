package app.sequence;

import kotlin.sequences.Sequence;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import app.util3.CommonUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequencesKt {

    /**
     * Returns the first element of the given {@link FilteringSequence}, or null if it has none.
     */
    public static Object firstOrNull(FilteringSequence filteringSequence) {
        // Checking hasNext first keeps next from throwing NoSuchElementException on an empty
        // sequence.
        FilterIterator iterator = new FilterIterator(filteringSequence);
        if (!iterator.hasNext()) {
            return null;
        }
        return iterator.next();
    }

    /**
     * Returns a sequence of the results of the given {@link Function1}, without the null ones.
     */
    public static FilteringSequence filter(Sequence sequenceBase, Function1 function1) {
        TransformingSequence transformingSequence = new TransformingSequence(sequenceBase, function1);
        return new FilteringSequence(transformingSequence);
    }

    /**
     * No elements return the shared EmptyList and one element returns a singleton list. Only two
     * or more elements produce an ArrayList, so callers must not rely on mutability.
     */
    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return CommonUtils.singletonList2(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }
}
