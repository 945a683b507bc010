package Z5;

import io.reactivex.rxjava3.functions.Action;

/** RxJava 3's Action under the name its compiled implementers use. */
public interface a_2 extends Action {
}
