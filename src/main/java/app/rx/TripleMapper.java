package app.rx;

/** RxJava 3's three-argument Function (zip of three sources) under the name its implementers here use. */
public interface TripleMapper extends io.reactivex.rxjava3.functions.Function3<Object, Object, Object, Object> {
}
