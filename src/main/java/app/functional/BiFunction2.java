package app.functional;

/**
 * Two-argument function over untyped values; arguments and result need casts at use.
 */
public interface BiFunction2 extends A6.a_2 {
	
	Object apply(Object arg1, Object arg2);
	
}
