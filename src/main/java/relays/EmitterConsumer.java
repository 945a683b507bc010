package relays;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Relays an inner source's outcome to the door onboarding's SingleEmitter (OnboardingSubscriber):
 * kind 26 hands the value on as the success; 25 (the BLE timeout timer's error) and 27 (the inner
 * source's error) hand the error on.
 */
public final class EmitterConsumer implements Consumer<Object> {
    public final SingleEmitter emitter;
    public final int kind;

    public EmitterConsumer(SingleEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 26) {
            emitter.onSuccess(value);
        } else {
            emitter.tryOnError((Throwable) value);
        }
    }
}
