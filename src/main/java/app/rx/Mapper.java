package app.rx;

/** RxJava 3's one-argument Function under the name its implementers here use. */
public interface Mapper extends io.reactivex.rxjava3.functions.Function<Object, Object> {
}
