package app.util3;

import java.util.AbstractList;

/**
 * Base of the read-only lists in this package (SingletonImmutableList): every mutator throws, as
 * AbstractList's defaults do; subclasses give get and size.
 */
public abstract class PinInputView extends AbstractList {
}
