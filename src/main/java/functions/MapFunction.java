package functions;

/** RxJava 3's Function under the name its compiled implementers use (repeatWhen/retryWhen handlers). */
public interface MapFunction extends io.reactivex.rxjava3.functions.Function<Object, Object> {
}
