package lambdas;

/** A property reference's getter (Kotlin's KProperty0.get): computes the referenced value. */
public interface ResultLambda {
    Object compute();
}
