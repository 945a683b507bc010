package functions;

/** RxJava 3's Function under the name its compiled implementers use. */
public interface Function2 extends io.reactivex.rxjava3.functions.Function<Object, Object> {
}
