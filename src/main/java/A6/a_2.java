package A6;

/** Kotlin's Function marker (kotlin.Function) under its short compiled name. */
public interface a_2<R> extends kotlin.Function<R> {
}
