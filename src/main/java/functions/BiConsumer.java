package functions;

/** RxJava 3's BiConsumer under the name its compiled implementers use. */
public interface BiConsumer extends io.reactivex.rxjava3.functions.BiConsumer<Object, Object> {
}
