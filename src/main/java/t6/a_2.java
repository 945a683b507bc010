/*
 * Adds to FlowableSubscriber a method d that takes one value and returns a boolean.
 */
package t6;

import io.reactivex.rxjava3.core.FlowableSubscriber;

public interface a_2 extends FlowableSubscriber {
    boolean d(Object value);
}
