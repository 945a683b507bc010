/*
 * Shared constants: an empty continuation array and a symbol used as a null token.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

import app.symbols.Symbol;

public abstract class FlowDefaults {

   public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];

   public static final Symbol NULL_TOKEN = new Symbol("NULL", 3);
}
