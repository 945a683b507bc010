package functions;

/** RxJava 3's Action under the name its compiled implementers use; run() throws no checked exception. */
public interface ActionRunnable extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
