package app.devices;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * kind 1 (ProvisioningUseCase.awaitProvisioning): once MQTT is connected, the messages of the
 * signed-in user's topic, as MqttMessenger.observeMessages subscribes them. The third argument is
 * unused by kind 1.
 */
public final class ProvisioningMessageMapper implements Function<Object, ObservableSource<?>> {
    public final int kind;
    public final ProvisioningUseCase useCase;
    public final Object extra;

    public ProvisioningMessageMapper(int kind, ProvisioningUseCase useCase, Object extra) {
        this.kind = kind;
        this.useCase = useCase;
        this.extra = extra;
    }

    @Override
    public ObservableSource<?> apply(Object connected) {
        MqttMessenger messenger = useCase.mqttRepo;
        return messenger.fetchSession().flatMapObservable(new TopicMessageMapper(messenger, 0));
    }
}
