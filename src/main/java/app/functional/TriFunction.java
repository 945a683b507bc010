/*
 * Untyped three-argument function that Kotlin code can also treat as a Function.
 */
package app.functional;

public interface TriFunction extends kotlin.Function {
	
	Object apply(Object arg1, Object arg2, Object arg3);
	
}
