/*
 * Packs many small RxJava functions into one class, selected by caseIndex and sharing one captured
 * string, groupName. apply dispatches on the index: cases 0 and 1 go to
 * buildCharacteristicOperation for a BLE write or notification, 2 looks up a characteristic, 3 and
 * 6 derive topic pairs from a Cognito session, 4 and 5 pair the string with the input, 7 builds
 * topics from an account response, 8 to 10 react to a boolean or version string, and any other
 * index checks a product's reported collar status. Both fields are final, so each instance always
 * performs the same mapping.
 */
package app.ble;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import java.util.UUID;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.polidea.rxandroidble3.RxBleConnection;
import com.polidea.rxandroidble3.RxBleDeviceServices;

import app.connection2.MqttMessage;
import app.work.ConnectionStateHolder;
import ble4.BlePacketWriter;
import ble4.PsWriteOptions;
import co.nstant.in.cbor.CborBuilder;
import co.nstant.in.cbor.CborEncoder;
import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.builder.MapBuilder;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import model.errors.ExistingFenceNameError;
import net.rensatix.platform.data.models.rensatix.PsGetAccountResponse;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.data.models.rensatix.PsProductSummaryResponse;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class TopicResolver implements Function {
    /**
     * Chooses the branch in apply, topicsForSession and buildCharacteristicOperation; in apply any
     * index outside 0 to 10 reaches the product-summary branch.
     */
    public final int caseIndex;
    /**
     * Its meaning depends on the case: a group id, a UUID string, a provisioning URL, a user id, a
     * product id, or a plain value to pair with or return.
     */
    public final String groupName;

    /**
     * Parameter order: the string comes first and the case index second, the reverse of the field
     * order.
     */
    public TopicResolver(String str, int caseValue) {
        this.caseIndex = caseValue;
        this.groupName = str;
    }

    /**
     * Returns Pair(cloud-to-app topic, app-to-cloud topic) from groupName and the access token's
     * user name; e.g. group "g1" and user "u9" give ("g1/cloud-to-app/u9", "g1/app-to-cloud/u9").
     * Case 3 reads the user name once per topic, the default branch once for both.
     */
    public final kotlin.Pair topicsForSession(final CognitoUserSession userSession) throws Exception {
        switch (caseIndex) {
            case 3:
                Intrinsics.checkNotNullParameter(userSession, "userSession");
                final String userName = userSession.getAccessToken().getUsername();
                Intrinsics.checkNotNullExpressionValue(userName, "getUsername(...)");
                Intrinsics.checkNotNullParameter(groupName, "group");
                // Arrays.copyOf only copies the two-element argument array; the first %s takes the
                // group and the second the user.
                String topicToCloud = String.format("%s/app-to-cloud/%s", Arrays.copyOf(new Object[]{groupName, userName}, 2));
                final String userName2 = userSession.getAccessToken().getUsername();
                Intrinsics.checkNotNullExpressionValue(userName2, "getUsername(...)");
                return new kotlin.Pair(String.format("%s/cloud-to-app/%s", Arrays.copyOf(new Object[]{groupName, userName2}, 2)), topicToCloud);
            default:
                Intrinsics.checkNotNullParameter(userSession, "userSession");
                final String userName3 = userSession.getAccessToken().getUsername();
                Intrinsics.checkNotNullExpressionValue(userName3, "getUsername(...)");
                Intrinsics.checkNotNullParameter(groupName, "groupId");
                String topicToCloud1 = String.format("%s/app-to-cloud/%s", Arrays.copyOf(new Object[]{groupName, userName3}, 2));
                return new kotlin.Pair(String.format("%s/cloud-to-app/%s", Arrays.copyOf(new Object[]{groupName, userName3}, 2)), topicToCloud1);
        }
    }

    @Override
    public final Object apply(Object value) throws Exception {
        switch (caseIndex) {
            case 0:
                // Cases 0 and 1 differ only inside buildCharacteristicOperation: 0 writes a
                // provisioning payload, 1 sets up a notification.
                return buildCharacteristicOperation((RxBleConnection)value);
            case 1:
                return buildCharacteristicOperation((RxBleConnection)value);
            case 2:
                RxBleDeviceServices services = (RxBleDeviceServices)value;
                Intrinsics.checkNotNullParameter(services, "services");
                // groupName must be a valid UUID string here; UUID.fromString throws
                // IllegalArgumentException otherwise.
                return services.getCharacteristic(UUID.fromString(groupName));
            case 3:
                return topicsForSession((CognitoUserSession)value);
            case 4:
                // Cases 4 and 5 tag the incoming value with groupName, giving Pair(groupName,
                // value).
                final kotlin.Pair it = (kotlin.Pair)value;
                Intrinsics.checkNotNullParameter(it, "it");
                return new kotlin.Pair(groupName, it);
            case 5:
                final MqttMessage it2 = (MqttMessage)value;
                Intrinsics.checkNotNullParameter(it2, "it");
                return new kotlin.Pair(groupName, it2);
            case 6:
                return topicsForSession((CognitoUserSession)value);
            case 7:
                PsGetAccountResponse accountResponse = (PsGetAccountResponse)value;
                Intrinsics.checkNotNullParameter(accountResponse, "accountResponse");
                String ownerId = accountResponse.getData().getUserId();
                Intrinsics.checkNotNullParameter(groupName, "userId");
                Intrinsics.checkNotNullParameter(ownerId, "groupId");
                // Here groupName is the user and the account's user id is the prefix: owner "o1"
                // with groupName "u2" gives ("o1/cloud-to-app/u2", "o1/app-to-cloud/u2"), the
                // reverse roles of topicsForSession.
                String topicToCloud = String.format("%s/app-to-cloud/%s", Arrays.copyOf(new Object[]{ownerId, groupName}, 2));
                return new kotlin.Pair(String.format("%s/cloud-to-app/%s", Arrays.copyOf(new Object[]{ownerId, groupName}, 2)), topicToCloud);
            case 8:
                Boolean it3 = (Boolean)value;
                // The boolean is only unboxed, which throws NullPointerException on null; its
                // value is ignored and groupName is returned.
                it3.booleanValue();
                return groupName;
            case 9:
                Boolean is = (Boolean)value;
                // True makes the returned Single fail with ExistingFenceNameError; false yields a
                // Single of groupName.
                if (is.booleanValue()) {
                    return io.reactivex.rxjava3.core.Single.error(ExistingFenceNameError.INSTANCE);
                } else {
                    return io.reactivex.rxjava3.core.Single.just(groupName);
                }
            case 10:
                String pg23FwVersion = (String)value;
                Intrinsics.checkNotNullParameter(pg23FwVersion, "pg23FwVersion");
                // Wrapping the pair (groupName, version string) in a Single lets this branch serve
                // a flatMap.
                return io.reactivex.rxjava3.core.Single.just(new kotlin.Pair(groupName, pg23FwVersion));
            default:
                PsProductSummaryResponse products = (PsProductSummaryResponse)value;
                Intrinsics.checkNotNullParameter(products, "products");
                // Linear search for the first product whose id equals groupName; later matches are
                // ignored, and no match leaves productSummary null.
                Iterator it4 = products.getData().iterator();
                PsProductSummary productSummary = null;
                while (it4.hasNext()) {
                    final PsProductSummary candidate = (PsProductSummary)it4.next();
                    if (Intrinsics.areEqual(candidate.getProductId(), groupName)) {
                        productSummary = candidate;
                        break;
                    }
                }

                JsonObject shadow;
                JsonElement state;
                JsonElement reported = null;
                // Each step of the path state, reported, connectedCollar may be absent, and an
                // absent step leaves later values null instead of throwing; getAsJsonObject still
                // throws if a present element is not an object.
                if (productSummary != null && (shadow = productSummary.getShadow()) != null && (state = shadow.get("state")) != null) {
                    reported = state.getAsJsonObject().get("reported");
                }

                JsonElement collar;
                JsonObject connectedCollar = null;
                if (reported != null && (collar = reported.getAsJsonObject().get("connectedCollar")) != null) {
                    connectedCollar = collar.getAsJsonObject();
                }

                // The three collar fields are read as strings; an absent field stays null.
                String ble = null;
                if (connectedCollar != null) {
                    final JsonElement bleStatus = connectedCollar.get("bleStatus");
                    if (bleStatus != null) {
                        ble = bleStatus.getAsString();
                    }
                }

                String charging = null;
                if (connectedCollar != null) {
                    final JsonElement chargingStatus = connectedCollar.get("chargingStatus");
                    if (chargingStatus != null) {
                        charging = chargingStatus.getAsString();
                    }
                }

                String bleAddress = null;
                if (connectedCollar != null) {
                    JsonElement bleMacAddress = connectedCollar.get("bleMacAddress");
                    if (bleMacAddress != null) {
                        bleAddress = bleMacAddress.getAsString();
                    }
                }

                // Emits true unless any of the three fields equals "UNKNOWN". Example: bleStatus
                // "CONNECTED", chargingStatus absent, bleMacAddress "UNKNOWN" gives false; no
                // matching product leaves all three null and gives true.
                return io.reactivex.rxjava3.core.Single.just(!Intrinsics.areEqual(ble, "UNKNOWN") && !Intrinsics.areEqual(charging, "UNKNOWN")
                        && !Intrinsics.areEqual(bleAddress, "UNKNOWN"));
        }
    }

    /**
     * Index 0 writes a CBOR payload; any other index sets up a notification on the characteristic
     * whose UUID string is groupName.
     */
    public final Observable<?> buildCharacteristicOperation(RxBleConnection connection) throws CborException {
        switch (caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "connection");
                ConnectionStateHolder holder = BleConnectionHolder.connectionState;
                Intrinsics.checkNotNullParameter(groupName, "provisioningUrl");
                PsWriteOptions options = holder.writeOptions;
                // Same precondition as the command writers: the shared write options must already
                // be set.
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOptions");
                    throw null;
                }

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                CborEncoder writer = new CborEncoder(os);
                MapBuilder<CborBuilder> builder = new CborBuilder().addMap();
                // The payload is the one-entry map {"u": groupName}, sent to its own fixed
                // characteristic UUID, distinct from those of the config and timestamp commands.
                builder.put("u", groupName);
                writer.encode(builder.end().build());
                byte[] payload = os.toByteArray();
                Intrinsics.checkNotNullExpressionValue(payload, "toByteArray(...)");
                return BlePacketWriter.writePackets(connection, options, "3113a187-4b9f-4f9a-aa83-c614e11bff05", payload);
            default:
                Intrinsics.checkNotNullParameter(connection, "it");
                // Returns whatever setupNotification yields for that UUID; groupName must parse as
                // a UUID or UUID.fromString throws.
                return connection.setupNotification(UUID.fromString(groupName));
        }
    }
}
