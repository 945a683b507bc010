/*
 * Adds to SimpleQueue a requestFusion method taking a requested mode and returning an int.
 */
package t6;

public interface c_2 extends io.reactivex.rxjava3.operators.SimpleQueue {
    int requestFusion(int requestedMode);
}
