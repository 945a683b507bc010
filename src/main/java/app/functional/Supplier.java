package app.functional;

/**
 * A value-producing action. get and invoke hand on to get2, so a Supplier also passes where a
 * Kotlin () -> Any? is expected.
 */
@SuppressWarnings("rawtypes")
public interface Supplier extends kotlin.Function, kotlin.jvm.functions.Function0 {

	Object get2();

	default Object get() {
		return get2();
	}

	default Object invoke() {
		return get2();
	}

}
