package callbacks;

/** RxJava 3's Consumer under the name its compiled implementers use. */
public interface ValueConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
