package app.functional;

/**
 * Three-argument counterpart of BiFunction2, equally untyped in arguments and result.
 */
public interface TriFunction extends A6.a_2 {
	
	Object apply(Object arg1, Object arg2, Object arg3);
	
}
