package functions;

/** RxJava 3's Function under the name its compiled implementers use; apply() throws no checked exception. */
public interface Mapper extends io.reactivex.rxjava3.functions.Function<Object, Object> {
    @Override
    Object apply(Object value);
}
