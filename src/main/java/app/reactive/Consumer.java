package app.reactive;

/** RxJava 3's Consumer under the name its implementers here use. */
public interface Consumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
