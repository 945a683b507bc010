package ble.contract;

import io.reactivex.rxjava3.operators.QueueSubscription;

/** A subscription that can also be fused as a queue (RxJava 3's QueueSubscription under the name its compiled callers use). */
public interface FusionOperator extends QueueSubscription<Object> {
}
