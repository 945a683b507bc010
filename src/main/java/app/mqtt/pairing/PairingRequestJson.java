/*
 * Builds the JSON text of an MQTT request from a meta block and the given parcelable payload. The
 * meta block holds the message type's string value, a device-info user agent, the constant 1 and
 * the caller's trace id. A new Gson instance is built on every call, with custom serializers for
 * two payload classes.
 */
package app.mqtt.pairing;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import app.schedule.ui.AppUtils;

import app.di.AppServicesKt;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBeginPairingModeRequest;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetPairingCreatePet;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttRequest;

/**
 * Helper to serialize [PsMqttRequest] with its data payload to JSON.
 */
public abstract class PairingRequestJson {
    /**
     * All three arguments are checked for null first, so a null fails before any request is built.
     */
    public static String buildPairingJson(PsMqttMessageType messageType, Parcelable data, String traceId) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(traceId, "traceId");
        String value = messageType.getValue();
        PsApplication.Companion.getClass();
        // The user agent is rebuilt from the app context on every call.
        String userAgent = AppUtils.buildDeviceInfo(AppServicesKt.getAppContext());
        Intrinsics.checkNotNullParameter(value, "messageType");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        // Meta takes its values in this order: type value, user agent, 1, trace id. The payload
        // sits beside it in the request.
        PsMqttRequest request = new PsMqttRequest(new PsMqttRequest.Meta(value, userAgent, 1, traceId), data);
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        // These two payload classes get their own serializers before create() builds the serializer.
        // Other payload types are written without one.
        builder.registerTypeAdapter(PsMqttBeginPairingModeRequest.class, new PsMqttBeginPairingModeRequest.PsMqttBeginPairingModeRequestSerializer());
        builder.registerTypeAdapter(PsMqttPetPairingCreatePet.class, new PsMqttPetPairingCreatePet.PsMqttPetPairingCreatePetSerializer());
        String json = builder.create().toJson(request);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }
}
