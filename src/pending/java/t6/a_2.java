package t6;

import io.reactivex.rxjava3.core.q_2;

/**
 * Single method d takes one value and returns a boolean.
 */
public interface a_2 extends q_2 {
    boolean d(Object value);
}
