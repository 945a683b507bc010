/*
 * Copies the device fields of an Android Bundle into a new JSON object for LTE requests. Four
 * string keys are carried over under the same names through JsonUtils.putIfNotBlank.
 */
package net.rensatix.platform.data.models.rensatix.mqtt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.schedule.ui.JsonUtils;

import com.google.gson.JsonObject;

public final class PsMqttRequestKt {

    private static final String FIELD_DEVICE_ID = "deviceId";
    private static final String FIELD_PRODUCT_TYPE = "productType";
    private static final String FIELD_DEVICE_NAME = "deviceName";
    private static final String FIELD_THING_NAME = "thingName";
    private static final String FIELD_TECHNOLOGY = "technology";

    /**
     * Called as a static method, the bundle is the receiver checked as "<this>" and must be
     * non-null. Each call returns a fresh JsonObject.
     */
    public static final JsonObject toLteAdditionalInfo(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        JsonObject jsonObject = new JsonObject();
        // Each value comes from Bundle.getString, which gives null for an absent key, and is
        // passed to putIfNotBlank under the key it was read from.
        JsonUtils.putIfNotBlank(jsonObject, FIELD_DEVICE_ID, bundle.getString(FIELD_DEVICE_ID));
        JsonUtils.putIfNotBlank(jsonObject, FIELD_PRODUCT_TYPE, bundle.getString(FIELD_PRODUCT_TYPE));
        JsonUtils.putIfNotBlank(jsonObject, FIELD_DEVICE_NAME, bundle.getString(FIELD_DEVICE_NAME));
        JsonUtils.putIfNotBlank(jsonObject, FIELD_THING_NAME, bundle.getString(FIELD_THING_NAME));
        return jsonObject;
    }
}
