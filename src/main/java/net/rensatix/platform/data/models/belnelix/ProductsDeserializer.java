/*
 * Builds a PsProductResponse from a JSON root whose "data" member is either an array of products
 * or a single product object. A plain Gson first maps each product into PsProduct. Its device
 * "shadow" is then read by hand: the top-level version and timestamp, the values under
 * shadow.state.reported, and the per-value update times under
 * shadow.metadata.reported.<key>.timestamp. The array branch and the single-object branch repeat
 * the same shadow steps, so a change to one normally needs the same change in the other. Either
 * way, the result's product list gets one entry per product.
 */
package net.rensatix.platform.data.models.belnelix;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ProductsDeserializer implements JsonDeserializer {

  /**
   * A separate Gson with default settings, used only for the per-product field mapping. The shadow
   * values are layered on top of what it fills in.
   */
  private final Gson gson = new Gson();

  /**
   * Member names read from the shadow JSON. Several pairs hold the same string: "rakeCount", for
   * example, is both ATTR_RAKE_COUNT and ATTR_RAKE_COUNT_TIME_STAMP. That is because each key is
   * looked up once under state.reported for its value and once under metadata.reported for its
   * timestamp.
   */
  private final String ATTR_CONNECTION_STATUS_TIME_STAMP = "connectionStatus";
  private final String ATTR_SHADOW = "shadow";
  private final String FIELD_VERSION = "version";
  private final String FIELD_TIMESTAMP = "timestamp";
  private final String ATTR_STATE = "state";
  private final String ATTR_REPORTED = "reported";
  private final String ATTR_RSSI = "rssi";
  private final String ATTR_METADATA = "metadata";
  private final String ATTR_RSSI_TIME_STAMP = "rssi";
  private final String ATTR_DEVICE_STATUS_TIME_STAMP = "deviceStatus";
  private final String ATTR_FIRMWARE_TIME_STAMP = "firmware";
  private final String ATTR_RAKE_COUNT_TIME_STAMP = "rakeCount";
  private final String ATTR_RAKE_DELAY_TIME_STAMP = "rakeDelayTime";
  private final String ATTR_RAKE_COUNT = "rakeCount";
  private final String ATTR_RAKE_DELAY_TIME = "rakeDelayTime";
  private final String ATTR_DEVICE_STATUS = "deviceStatus";
  private final String ATTR_FIRMWARE = "firmware";
  private final String ATTR_CONNECTION_STATUS = "connectionStatus";

  /**
   * All three arguments must be non-null, or the Kotlin checks throw before any parsing starts.
   */
  @Override
  public PsProductResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    Intrinsics.checkNotNullParameter(json, "json");
    Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
    Intrinsics.checkNotNullParameter(context, "context");
    PsProductResponse productResponse = new PsProductResponse();


    // The root must be a JSON object; getAsJsonObject throws IllegalStateException for anything
    // else.
    JsonObject jsonObject = json.getAsJsonObject();

    // "data" holds either a list of products or a single product


    if (jsonObject.get("data") instanceof JsonArray){

        // Array branch. Each element must itself be an object, because next.getAsJsonObject is
        // called on it below.
        JsonArray rawProducts = jsonObject.getAsJsonArray("data");
        Intrinsics.checkNotNullExpressionValue(rawProducts, "getAsJsonArray(...)");

        for (JsonElement next : rawProducts) {
            // Gson fills whatever fields PsProduct declares that match the element. A JSON null
            // element would give null here and trip the check on the next line.
            Object fromJson = gson.fromJson(next, PsProduct.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            PsProduct product = (PsProduct) fromJson;
            if (next.getAsJsonObject().has(ATTR_SHADOW)) {
                JsonObject shadowJsonObject = next.getAsJsonObject().getAsJsonObject(ATTR_SHADOW);
                Intrinsics.checkNotNullExpressionValue(shadowJsonObject, "getAsJsonObject(...)");
                // The shadow is used only when it has a timestamp; a shadow without one leaves the
                // product exactly as Gson built it. Once the timestamp is present, version, state
                // and state.reported are all required, and a missing one throws.
                if (shadowJsonObject.getAsJsonObject().has(FIELD_TIMESTAMP)) {

                    product.setVersion(shadowJsonObject.get(FIELD_VERSION).getAsInt());
                    product.setTimestamp(shadowJsonObject.get(FIELD_TIMESTAMP).getAsLong());

                    JsonObject state = shadowJsonObject.getAsJsonObject(ATTR_STATE);
                    Intrinsics.checkNotNullExpressionValue(state, "getAsJsonObject(...)");
                    JsonObject reported = state.getAsJsonObject(ATTR_REPORTED);
                    Intrinsics.checkNotNullExpressionValue(reported, "getAsJsonObject(...)");

                    JsonObject reportedMembers = reported;

                    // Each reported value is copied only when its key exists. For example,
                    // reported {"rakeCount": 12, "rssi": -60} sets rakeCount to 12 and rssi to
                    // -60, and leaves rakeDelayTime, deviceStatus, firmware and connectionStatus
                    // untouched.
                    if (reportedMembers.has(ATTR_RAKE_COUNT)) {
                        product.setRakeCount(reported.get(ATTR_RAKE_COUNT).getAsInt());
                    }
                    if (reportedMembers.has(ATTR_RAKE_DELAY_TIME)) {
                        product.setRakeDelayTime(reported.get(ATTR_RAKE_DELAY_TIME).getAsInt());
                    }
                    if (reportedMembers.has(ATTR_DEVICE_STATUS)) {
                        String deviceStatus = reported.get(ATTR_DEVICE_STATUS).getAsString();
                        Intrinsics.checkNotNullExpressionValue(deviceStatus, "getAsString(...)");
                        product.setDeviceStatus(deviceStatus);
                    }
                    if (reportedMembers.has(ATTR_FIRMWARE)) {
                        String firmware = reported.get(ATTR_FIRMWARE).getAsString();
                        Intrinsics.checkNotNullExpressionValue(firmware, "getAsString(...)");
                        product.setFirmware(firmware);
                    }
                    if (reportedMembers.has(ATTR_RSSI)) {
                        product.setRssi(reported.get(ATTR_RSSI).getAsInt());
                    }
                    if (reportedMembers.has(ATTR_CONNECTION_STATUS)) {
                        String connectionStatus = reported.get(ATTR_CONNECTION_STATUS).getAsString();
                        Intrinsics.checkNotNullExpressionValue(connectionStatus, "getAsString(...)");
                        product.setConnectionStatus(connectionStatus);
                    }

                    // Metadata is optional, but when present it must contain a "reported" object.
                    // Each matched key there must be an object holding a numeric timestamp. For
                    // example, metadata.reported.rssi = {"timestamp": 1700} leads to
                    // setRssiTimeStamp(1700).
                    if (shadowJsonObject.has(ATTR_METADATA)) {
                        JsonObject metadata = shadowJsonObject.getAsJsonObject(ATTR_METADATA);
                        Intrinsics.checkNotNullExpressionValue(metadata, "getAsJsonObject(...)");
                        JsonObject metadataReported = metadata.getAsJsonObject(ATTR_REPORTED);
                        Intrinsics.checkNotNullExpressionValue(metadataReported, "getAsJsonObject(...)");

                        JsonObject metadataMembers = metadataReported;
                        if (metadataMembers.has(ATTR_RAKE_COUNT_TIME_STAMP)) {
                            product.setRakeCountTimeStamp(metadataReported.getAsJsonObject(ATTR_RAKE_COUNT_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                        }
                        if (metadataMembers.has(ATTR_RAKE_DELAY_TIME_STAMP)) {
                            product.setRakeDelayTimeStamp(metadataReported.getAsJsonObject(ATTR_RAKE_DELAY_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                        }
                        if (metadataMembers.has(ATTR_DEVICE_STATUS_TIME_STAMP)) {
                            product.setDeviceStatusTimeStamp(metadataReported.getAsJsonObject(ATTR_DEVICE_STATUS_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                        }
                        if (metadataMembers.has(ATTR_FIRMWARE_TIME_STAMP)) {
                            product.setFirmwareTimeStamp(metadataReported.getAsJsonObject(ATTR_FIRMWARE_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                        }
                        if (metadataMembers.has(ATTR_RSSI_TIME_STAMP)) {
                            product.setRssiTimeStamp(metadataReported.getAsJsonObject(ATTR_RSSI_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                        }
                        if (metadataMembers.has(ATTR_CONNECTION_STATUS_TIME_STAMP)) {
                            product.setConnectionStatusTimeStamp(metadataReported.getAsJsonObject(ATTR_CONNECTION_STATUS_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                        }
                    }
                }
            }
            // The product is added whether or not its shadow was read, so the list keeps one
            // product per array element in array order.
            productResponse.getProducts().add(product);
        }
    } else {

        // single product object
        JsonObject rawProducts = jsonObject.getAsJsonObject("data");
        // Any "data" that is not an array lands in this branch. If "data" is absent,
        // getAsJsonObject returns null and this check throws; a primitive value fails the cast
        // inside getAsJsonObject.
        Intrinsics.checkNotNullExpressionValue(rawProducts, "getAsJsonObject(...)");

        // Same default-Gson mapping as the array branch, followed by the identical shadow steps
        // below.
        Object fromJson = gson.fromJson(rawProducts, PsProduct.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        PsProduct product = (PsProduct) fromJson;

        if (rawProducts.getAsJsonObject().has(ATTR_SHADOW)) {
            JsonObject shadowJsonObject = rawProducts.getAsJsonObject().getAsJsonObject(ATTR_SHADOW);
            Intrinsics.checkNotNullExpressionValue(shadowJsonObject, "getAsJsonObject(...)");
            if (shadowJsonObject.getAsJsonObject().has(FIELD_TIMESTAMP)) {

                product.setVersion(shadowJsonObject.get(FIELD_VERSION).getAsInt());
                product.setTimestamp(shadowJsonObject.get(FIELD_TIMESTAMP).getAsLong());

                JsonObject state = shadowJsonObject.getAsJsonObject(ATTR_STATE);
                Intrinsics.checkNotNullExpressionValue(state, "getAsJsonObject(...)");
                JsonObject reported = state.getAsJsonObject(ATTR_REPORTED);
                Intrinsics.checkNotNullExpressionValue(reported, "getAsJsonObject(...)");

                JsonObject reportedMembers = reported;

                if (reportedMembers.has(ATTR_RAKE_COUNT)) {
                    product.setRakeCount(reported.get(ATTR_RAKE_COUNT).getAsInt());
                }
                if (reportedMembers.has(ATTR_RAKE_DELAY_TIME)) {
                    product.setRakeDelayTime(reported.get(ATTR_RAKE_DELAY_TIME).getAsInt());
                }
                if (reportedMembers.has(ATTR_DEVICE_STATUS)) {
                    String deviceStatus = reported.get(ATTR_DEVICE_STATUS).getAsString();
                    Intrinsics.checkNotNullExpressionValue(deviceStatus, "getAsString(...)");
                    product.setDeviceStatus(deviceStatus);
                }
                if (reportedMembers.has(ATTR_FIRMWARE)) {
                    String firmware = reported.get(ATTR_FIRMWARE).getAsString();
                    Intrinsics.checkNotNullExpressionValue(firmware, "getAsString(...)");
                    product.setFirmware(firmware);
                }
                if (reportedMembers.has(ATTR_RSSI)) {
                    product.setRssi(reported.get(ATTR_RSSI).getAsInt());
                }
                if (reportedMembers.has(ATTR_CONNECTION_STATUS)) {
                    String connectionStatus = reported.get(ATTR_CONNECTION_STATUS).getAsString();
                    Intrinsics.checkNotNullExpressionValue(connectionStatus, "getAsString(...)");
                    product.setConnectionStatus(connectionStatus);
                }

                if (shadowJsonObject.has(ATTR_METADATA)) {
                    JsonObject metadata = shadowJsonObject.getAsJsonObject(ATTR_METADATA);
                    Intrinsics.checkNotNullExpressionValue(metadata, "getAsJsonObject(...)");
                    JsonObject metadataReported = metadata.getAsJsonObject(ATTR_REPORTED);
                    Intrinsics.checkNotNullExpressionValue(metadataReported, "getAsJsonObject(...)");

                    JsonObject metadataMembers = metadataReported;
                    if (metadataMembers.has(ATTR_RAKE_COUNT_TIME_STAMP)) {
                        product.setRakeCountTimeStamp(metadataReported.getAsJsonObject(ATTR_RAKE_COUNT_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                    }
                    if (metadataMembers.has(ATTR_RAKE_DELAY_TIME_STAMP)) {
                        product.setRakeDelayTimeStamp(metadataReported.getAsJsonObject(ATTR_RAKE_DELAY_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                    }
                    if (metadataMembers.has(ATTR_DEVICE_STATUS_TIME_STAMP)) {
                        product.setDeviceStatusTimeStamp(metadataReported.getAsJsonObject(ATTR_DEVICE_STATUS_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                    }
                    if (metadataMembers.has(ATTR_FIRMWARE_TIME_STAMP)) {
                        product.setFirmwareTimeStamp(metadataReported.getAsJsonObject(ATTR_FIRMWARE_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                    }
                    if (metadataMembers.has(ATTR_RSSI_TIME_STAMP)) {
                        product.setRssiTimeStamp(metadataReported.getAsJsonObject(ATTR_RSSI_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                    }
                    if (metadataMembers.has(ATTR_CONNECTION_STATUS_TIME_STAMP)) {
                        product.setConnectionStatusTimeStamp(metadataReported.getAsJsonObject(ATTR_CONNECTION_STATUS_TIME_STAMP).get(FIELD_TIMESTAMP).getAsLong());
                    }
                }
            }
        }
        // The single-object form still produces a list, holding exactly one product.
        productResponse.getProducts().add(product);
    }

      return productResponse;
  }
}
