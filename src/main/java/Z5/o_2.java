package Z5;

import io.reactivex.rxjava3.functions.Function;

/** RxJava 3's Function under the name its compiled implementers use. */
public interface o_2<T, R> extends Function<T, R> {
}
