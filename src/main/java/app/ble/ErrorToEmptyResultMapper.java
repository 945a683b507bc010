package app.ble;

/**
 * Any throwable is replaced by x_2.just(kotlin.Unit.INSTANCE) rather than rethrown.
 */
public final class ErrorToEmptyResultMapper implements Z5.o_2 {
    public static final ErrorToEmptyResultMapper INSTANCE = new ErrorToEmptyResultMapper();

    @Override
    public final Object apply(Object o) {
        Throwable it = (Throwable) o;
        N3.q_2.l(it, "it");
        return io.reactivex.rxjava3.core.Observable.just(kotlin.Unit.INSTANCE);
    }
}
