/*
 * Adapts a Kotlin one-argument function to an RxJava Function. Mode 0 takes an MqttMessage and
 * casts the function's result to an ObservableSource, which suits flatMap. Any other mode takes a
 * PsMqttBaseResponse and returns the function's result unchanged.
 */
package app.devices;

import app.connection2.MqttMessage;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;

public final class FunctionMapper implements Function {
    public final int mode;
    public final Function1 mapper;

    public FunctionMapper(int i, Function1 function1) {
        this.mode = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                MqttMessage mqttMessage = (MqttMessage) obj;
                Intrinsics.checkNotNullParameter(mqttMessage, "mqttMessage");
                // If the function returns anything that is not an ObservableSource, this cast
                // throws ClassCastException.
                return (io.reactivex.rxjava3.core.ObservableSource) this.mapper.invoke(mqttMessage);
            default:
                // Any mode other than 0 lands here, so an input that is not a PsMqttBaseResponse
                // throws ClassCastException.
                PsMqttBaseResponse psMqttBaseResponse = (PsMqttBaseResponse) obj;
                Intrinsics.checkNotNullParameter(psMqttBaseResponse, "it");
                return this.mapper.invoke(psMqttBaseResponse);
        }
    }
}
