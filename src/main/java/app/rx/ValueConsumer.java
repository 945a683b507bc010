package app.rx;

/** RxJava 3's Consumer under the name its implementers (app.dashboard2 consumers) use. */
public interface ValueConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object obj);
}
