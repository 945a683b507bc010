package app.functional;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function over untyped values (Kotlin's (T) -> R as the string and text helpers
 * take it): invoke(value) gives the result.
 */
public interface ValueFunction extends Function1<Object, Object> {
}
