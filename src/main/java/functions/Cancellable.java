package functions;

/** RxJava 3's Cancellable under the name its compiled implementers use. */
public interface Cancellable extends io.reactivex.rxjava3.functions.Cancellable {
}
