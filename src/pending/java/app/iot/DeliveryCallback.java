package app.iot;

import app.rx.emitter.SingleEmitterAdapter;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import io.reactivex.rxjava3.core.L_2;

/**
 * Reports to the emitter whether a published message was delivered.
 */
public final class DeliveryCallback implements AWSIotMqttMessageDeliveryCallback {
    public final L_2 subject;

    public DeliveryCallback(SingleEmitterAdapter subject) {
        super();
        this.subject = subject;
    }

    @Override
    public final void statusChanged(MessageDeliveryStatus status, Object data) {
        L_2 subscriber = subject;
        // Callbacks that arrive after the subscriber disposed are dropped.
        if (((SingleEmitterAdapter)subject).isDisposed()) { return; }
        // Any status other than Success is reported as false, not as an error.
        Boolean normal = status  == MessageDeliveryStatus.Success;
        ((SingleEmitterAdapter)subscriber).onSuccess(normal);
    }
}
