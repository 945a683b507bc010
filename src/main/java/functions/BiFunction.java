package functions;

/** RxJava 3's BiFunction under the name its compiled implementers use. */
public interface BiFunction extends io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
}
