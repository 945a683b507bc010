/*
 * Interface with one method, a, that returns a kotlin.Function.
 */
package kotlin.jvm.internal;

public interface h_2 {
    kotlin.Function<?> a();
}
