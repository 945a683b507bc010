package functions;

/** RxJava 3's Predicate under the name its compiled implementers use. */
public interface Predicate extends io.reactivex.rxjava3.functions.Predicate<Object> {
}
