package Z5;

import io.reactivex.rxjava3.functions.Consumer;

/** RxJava 3's Consumer under the name its compiled implementers use. */
public interface g_2<T> extends Consumer<T> {
}
