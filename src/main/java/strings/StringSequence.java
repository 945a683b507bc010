package strings;

import kotlin.sequences.Sequence;

/** A lazy sequence of strings (app.sequence.SequenceIterable iterates it). */
public interface StringSequence extends Sequence<String> {
}
