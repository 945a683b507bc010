/*
 * Turns the AWS IoT delivery callback of one publish into an RxJava Single, which succeeds with
 * true for a Success status and false for any other status.
 */
package app.iot;

import io.reactivex.rxjava3.core.SingleEmitter;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Reports to the emitter whether a published message was delivered.
 */
public final class DeliveryCallback implements AWSIotMqttMessageDeliveryCallback {
    public final SingleEmitter subject;

    public DeliveryCallback(SingleEmitter subject) {
        super();
        this.subject = subject;
    }

    @Override
    public final void statusChanged(MessageDeliveryStatus status, Object data) {
        SingleEmitter subscriber = subject;
        // Nothing is reported once the subscriber has disposed; otherwise the first status
        // succeeds the Single, and the emitter ignores later ones.
        if (((SingleEmitter)subject).isDisposed()) { return; }
        Boolean normal = status  == MessageDeliveryStatus.Success;
        ((SingleEmitter)subscriber).onSuccess(normal);
    }
}
