package app.functional;

/**
 * Zero-argument producer returning Object; its one method is named get2, not get.
 */
public interface Supplier extends A6.a_2 {
	
	Object get2();
	
}
