/*
 * Untyped two-argument function that Kotlin code can also treat as a Function.
 */
package app.functional;

public interface BiFunction2 extends kotlin.Function<Object> {
	
	Object apply(Object arg1, Object arg2);
	
}
