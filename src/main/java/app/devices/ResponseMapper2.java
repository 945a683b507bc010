/*
 * Bundles many small RxJava mapping steps for pet-device network and MQTT streams into one
 * Function class, where each shared constant fixes a kind and apply branches on it. Some kinds
 * unwrap response payloads, some gate a stream on a product's or collar's update status and turn
 * "not ready" into typed errors, and some build retry streams that wait a fixed delay per error.
 * The readiness kinds work in pairs: kinds 9 and 13 route every error through kinds 8 and 12, and
 * kind 27 through kind 26, so a chain can reuse the constants instead of building new instances.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import app.analytics.AnalyticsTracker;
import app.connection2.MqttMessage;
import app.errors2.BoundaryNotFoundError;
import app.errors2.CollarNotReadyError;
import app.errors2.ProductNotReadyError;
import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CommonUtils;
import app.util3.PlatformUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import collections.CollectionExtensions;
import app.collections.CollectionHelper;
import okhttp3.ResponseBody;
import network.ConnectionErrorCode;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleSource;

import com.google.gson.Gson;

import net.rensatix.platform.data.models.amazonDrs.PsAlexaDeviceStatusResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityListResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductListResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatus;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarListResponse;
import net.rensatix.platform.data.models.lte.PsLteCollarResponse;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteCradleKt;
import net.rensatix.platform.data.models.lte.PsLteCradleListResponse;
import net.rensatix.platform.data.models.lte.PsLteFencesListResponse;
import net.rensatix.platform.data.models.lte.PsLteHasLicenseResponse;
import net.rensatix.platform.data.models.lte.PsLteMqttBatteryStatusResponse;
import net.rensatix.platform.data.models.lte.PsLteMqttLocationUpdatedResponse;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;

/**
 * Behaviour depends only on kind, and instances hold no other state, so the static constants can
 * be shared across streams.
 */
public final class ResponseMapper2 implements Function {
    /**
     * The constant names do not always match their branch; the case comments in apply describe
     * what each kind actually does.
     */
    public static final ResponseMapper2 BODY_BYTES = new ResponseMapper2(0);
    public static final ResponseMapper2 ALEXA_STATUS = new ResponseMapper2(1);
    public static final ResponseMapper2 CSD_PRODUCT_DATA = new ResponseMapper2(2);
    public static final ResponseMapper2 CSD_DOOR_ACTIVITIES = new ResponseMapper2(3);
    public static final ResponseMapper2 GPSB_PRODUCTS = new ResponseMapper2(4);
    public static final ResponseMapper2 ERROR_TO_RESULT = new ResponseMapper2(5);
    public static final ResponseMapper2 GPSB_PRODUCT_ACTIVE = new ResponseMapper2(6);
    public static final ResponseMapper2 GPSB_COLLAR_READY = new ResponseMapper2(7);
    public static final ResponseMapper2 ERROR_RETRY_TIMER = new ResponseMapper2(8);
    public static final ResponseMapper2 ERROR_STREAM_FLATMAP = new ResponseMapper2(9);
    public static final ResponseMapper2 GPSB_COLLAR_READY_DONE = new ResponseMapper2(10);
    public static final ResponseMapper2 GPSB_PRODUCT_READY = new ResponseMapper2(11);
    public static final ResponseMapper2 ERROR_STREAM_RETRY = new ResponseMapper2(12);
    public static final ResponseMapper2 PRODUCT_NOT_READY_RETRY = new ResponseMapper2(13);
    public static final ResponseMapper2 GPSB_PRODUCT_READY_DONE = new ResponseMapper2(14);
    public static final ResponseMapper2 PETS_AND_COLLARS_DONE = new ResponseMapper2(15);
    public static final ResponseMapper2 LTE_CRADLE_LIST = new ResponseMapper2(16);
    public static final ResponseMapper2 LTE_PET_COLLARS = new ResponseMapper2(17);
    public static final ResponseMapper2 LTE_PETS = new ResponseMapper2(18);
    public static final ResponseMapper2 LTE_MQTT_BATTERY = new ResponseMapper2(19);
    public static final ResponseMapper2 LTE_MQTT_LOCATION = new ResponseMapper2(20);
    public static final ResponseMapper2 LTE_MQTT_FILTER = new ResponseMapper2(21);
    public static final ResponseMapper2 LTE_CRADLE_BLE_MODEL = new ResponseMapper2(22);
    public static final ResponseMapper2 LTE_CRADLE_MODEL = new ResponseMapper2(23);
    public static final ResponseMapper2 LTE_CRADLE_CHECK = new ResponseMapper2(24);
    public static final ResponseMapper2 LTE_CRADLE_ERROR = new ResponseMapper2(25);
    public static final ResponseMapper2 ERROR_STREAM_DELAY = new ResponseMapper2(26);
    public static final ResponseMapper2 LTE_CRADLE_NAMES = new ResponseMapper2(27);
    public static final ResponseMapper2 LTE_CRADLE_ORDER = new ResponseMapper2(28);
    public static final ResponseMapper2 LTE_CRADLE_FALLBACK = new ResponseMapper2(29);
    /**
     * Selects the branch in apply and in each helper; kinds with no matching case fall to a
     * helper's default branch.
     */
    public final int kind;

    public ResponseMapper2(int i) {
        this.kind = i;
    }

    // Parses the MQTT payload and emits it only when its message type is the expected one.
    public final ObservableSource parseMqttResponse(MqttMessage mqttMessage) {

        // Kind 23 expects a battery-status message; every other kind, in practice kind 24 from
        // apply, expects a location update.
        switch (kind) {
            default:
                Intrinsics.checkNotNullParameter(mqttMessage, "mqttMessage");
                String message = mqttMessage.message;
                Object obj = null;
                PsLteMqttLocationUpdatedResponse psLteMqttLocationUpdatedResponse = null;
                // Only messages whose meta type equals this value are kept; all others are
                // dropped.
                PsMqttMessageType psMqttMessageType = PsMqttMessageType.GPSLTE_LOCATION_UPDATED;
                try {
                    List<PsMqttMessageType> singletonList2 = psMqttMessageType == null ? null : CommonUtils.singletonList2(psMqttMessageType);
                    // The Gson call uses an anonymous TypeToken-style subclass so the generic
                    // response type survives erasure.
                    Object fromJson = new Gson().fromJson(message, new LocationUpdatedType().getType());
                    PsMqttBaseResponse psMqttBaseResponse = (PsMqttBaseResponse) fromJson;
                    if (singletonList2 != null) {
                        Iterator<PsMqttMessageType> it = singletonList2.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            Object next = it.next();
                            // Compares the meta type string with the enum's wire value, not with
                            // the enum itself.
                            if (Intrinsics.areEqual(psMqttBaseResponse.getMeta().getMessageType(), ((PsMqttMessageType) next).getValue())) {
                                obj = next;
                                break;
                            }
                        }
                        // A message that parses but carries another type is discarded here rather
                        // than cast to the wrong model.
                        if (obj == null) {
                            fromJson = null;
                        }
                    }
                    psLteMqttLocationUpdatedResponse = (PsLteMqttLocationUpdatedResponse) fromJson;
                } catch (Exception e) {
                    AnalyticsTracker.recordException(new Throwable("Error parsing the next message: " + message + ", exc: " + e));
                    AnalyticsTracker.recordException(e);
                    Forest.broadcaster.d(e);
                }
                if (psLteMqttLocationUpdatedResponse != null) {
                    Observable observable = Observable.just(psLteMqttLocationUpdatedResponse);
                    return observable;
                }

                // never() emits nothing and never completes, so inside a flatMap a bad or
                // unrelated message is skipped while the outer stream continues.
                Observable observable2 = Observable.never();
                Intrinsics.checkNotNullExpressionValue(observable2, "never(...)");
                return observable2;

            case 23:
                Intrinsics.checkNotNullParameter(mqttMessage, "mqttMessage");
                String message2 = mqttMessage.message;
                Object obj2 = null;
                PsLteMqttBatteryStatusResponse psLteMqttBatteryStatusResponse = null;
                // Same steps as the location branch, keyed on the battery-status message type and
                // model.
                PsMqttMessageType psMqttMessageType2 = PsMqttMessageType.GPSLTE_BATTERY_STATUS_UPDATED;
                try {
                    List<PsMqttMessageType> singletonList22 = psMqttMessageType2 == null ? null : CommonUtils.singletonList2(psMqttMessageType2);
                    Object fromJson2 = new Gson().fromJson(message2, new BatteryStatusResponseType().getType());
                    PsMqttBaseResponse psMqttBaseResponse2 = (PsMqttBaseResponse) fromJson2;
                    if (singletonList22 != null) {
                        Iterator<PsMqttMessageType> it2 = singletonList22.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            Object next2 = it2.next();
                            if (Intrinsics.areEqual(psMqttBaseResponse2.getMeta().getMessageType(), ((PsMqttMessageType) next2).getValue())) {
                                obj2 = next2;
                                break;
                            }
                        }
                        if (obj2 == null) {
                            fromJson2 = null;
                        }
                    }
                    psLteMqttBatteryStatusResponse = (PsLteMqttBatteryStatusResponse) fromJson2;
                } catch (Exception e3) {
                    AnalyticsTracker.recordException(new Throwable("Error parsing the next message: " + message2 + ", exc: " + e3));
                    AnalyticsTracker.recordException(e3);
                    Forest.broadcaster.d(e3);
                }
                if (psLteMqttBatteryStatusResponse != null) {
                    Observable observable3 = Observable.just(psLteMqttBatteryStatusResponse);
                    return observable3;
                }

                // As above, a battery message that cannot be used is skipped rather than ending
                // the stream with an error.
                Observable observable4 = Observable.never();
                Intrinsics.checkNotNullExpressionValue(observable4, "never(...)");
                return observable4;
        }
    }

    @Override
    public final Object apply(Object obj) throws java.io.IOException {

        switch (kind) {
            case 0:
                ResponseBody downloadedFile = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(downloadedFile, "it");
                // Reads the whole body into memory; an I/O failure surfaces as the declared
                // IOException.
                return downloadedFile.bytes();
            case 1:
                PsAlexaDeviceStatusResponse psAlexaDeviceStatusResponse = (PsAlexaDeviceStatusResponse) obj;
                Intrinsics.checkNotNullParameter(psAlexaDeviceStatusResponse, "it");
                // Always pairs the status with TRUE, so downstream sees success alongside the
                // payload.
                return new Pair(Boolean.TRUE, psAlexaDeviceStatusResponse);
            case 2:
                PsCSDProductResponse psCSDProductResponse = (PsCSDProductResponse) obj;
                Intrinsics.checkNotNullParameter(psCSDProductResponse, "it");
                return psCSDProductResponse.getData();
            case 3:
                PsCSDDoorActivityListResponse psCSDDoorActivityListResponse = (PsCSDDoorActivityListResponse) obj;
                Intrinsics.checkNotNullParameter(psCSDDoorActivityListResponse, "it");
                Iterable iterable = (Iterable) psCSDDoorActivityListResponse.getData();
                // Runs the door-activity list through CollectionHelper.transform with a
                // ProductComparator, then rewraps the result as a new response.
                List outputList = CollectionHelper.transform(new ProductComparator(0), iterable);
                return new PsCSDDoorActivityListResponse(outputList);
            case 4:
                PsGpsbProductListResponse psGpsbProductListResponse = (PsGpsbProductListResponse) obj;
                Intrinsics.checkNotNullParameter(psGpsbProductListResponse, "it");
                return psGpsbProductListResponse.getProducts();
            case 5:
                return mapErrorToResult((Throwable) obj);
            case 6:
                PsGpsbProductResponse psGpsbProductResponse = (PsGpsbProductResponse) obj;
                Intrinsics.checkNotNullParameter(psGpsbProductResponse, "it");
                PsGpsbProduct product = psGpsbProductResponse.getProduct();
                // Yields true when the product's update status is neither DELETING nor PENDING, so
                // a product that is still updating reports false.
                return Single.just(!CommonUtils.listOfItems(new PsGpsbUpdateStatus[]{PsGpsbUpdateStatus.DELETING, PsGpsbUpdateStatus.PENDING}).contains(product.getUpdateStatus()));
            case 7:
                PsGpsbPetCollarResponse response = (PsGpsbPetCollarResponse) obj;
                Intrinsics.checkNotNullParameter(response, "response");
                PsGpsbPetCollar psGpsbPetCollar = response.getData();
                // The same status test as kind 6, but for a collar: it emits Unit when the collar
                // is ready and otherwise fails with COLLAR_NOT_READY, which kind 8 recognises for
                // retry.
                return !CommonUtils.listOfItems(new PsGpsbUpdateStatus[]{PsGpsbUpdateStatus.DELETING, PsGpsbUpdateStatus.PENDING}).contains(psGpsbPetCollar.getUpdateStatus()) ? Observable.just(Unit.INSTANCE) : Observable.error(CollarNotReadyError.COLLAR_NOT_READY);
            case 8:
                // Kind 8 is the per-error step that kind 9 applies to its error stream.
                return retryDelay((Throwable) obj);
            case 9:
                return flatMapErrors((Observable) obj);
            case 10:
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                // Kinds 10 and 14 end a readiness chain: once a Unit arrives, the step completes
                // with nothing further.
                return Completable.complete();
            case 11:
                Boolean bool = (Boolean) obj;
                // Converts kind 6's Boolean into Unit or PRODUCT_NOT_READY, the error kind 12
                // retries on.
                return bool.booleanValue() ? Observable.just(Unit.INSTANCE) : Observable.error(ProductNotReadyError.PRODUCT_NOT_READY);
            case 12:
                return retryDelay((Throwable) obj);
            case 13:
                return flatMapErrors((Observable) obj);
            case 14:
                Unit unit2 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit2, "it");
                return Completable.complete();
            case 15:
                Boolean bool2 = (Boolean) obj;
                // Completes whatever Boolean arrives, so this step only signals that the previous
                // one finished.
                return Completable.complete();
            case 16:
                PsLteFencesListResponse psLteFencesListResponse = (PsLteFencesListResponse) obj;
                Intrinsics.checkNotNullParameter(psLteFencesListResponse, "it");
                // Kind 16 unwraps the data of a fence list response.
                return psLteFencesListResponse.getData();
            case 17:
                PsLteCollarListResponse response2 = (PsLteCollarListResponse) obj;
                Intrinsics.checkNotNullParameter(response2, "it");
                // Kind 17 unwraps a collar list response, and kind 18 below unwraps a single
                // collar.
                return response2.getCollars();
            case 18:
                PsLteCollarResponse psLteCollarResponse = (PsLteCollarResponse) obj;
                Intrinsics.checkNotNullParameter(psLteCollarResponse, "it");
                return psLteCollarResponse.getCollar();
            case 19:
                // Kind 19 replaces any error with ConnectionErrorCode.INSTANCE; see the default
                // branch of mapErrorToResult.
                return mapErrorToResult((Throwable) obj);
            case 20:
                // Kind 20 keeps only dog profiles; see filterList.
                return filterList((List) obj);
            case 21:
                PsLteHasLicenseResponse psLteHasLicenseResponse = (PsLteHasLicenseResponse) obj;
                Intrinsics.checkNotNullParameter(psLteHasLicenseResponse, "it");
                // Kind 21 returns the licence flag from the response data.
                return psLteHasLicenseResponse.getData().getHasLicense();
            case 22:
                PsLteCradle psLteCradle = (PsLteCradle) obj;
                Intrinsics.checkNotNullParameter(psLteCradle, "it");
                // Kind 22 converts a cradle into its BLE cradle model.
                return PsLteCradleKt.toPsGpsLteBleCradleModel(psLteCradle);
            case 23:
                // Kinds 23 and 24 parse raw MQTT text: 23 for battery status and 24 for location
                // updates.
                return parseMqttResponse((MqttMessage) obj);
            case 24:
                return parseMqttResponse((MqttMessage) obj);
            case 25:
                // Kind 25 maps collars to formatted MAC addresses; see filterList.
                return filterList((List) obj);
            case 26:
                // Kind 26 turns any error into a one-second timer, and kind 27 applies it to a
                // whole error stream.
                return retryDelay((Throwable) obj);
            case 27:
                return flatMapErrors((Observable) obj);
            case 28:
                PsLteCradleListResponse psLteCradleListResponse = (PsLteCradleListResponse) obj;
                Intrinsics.checkNotNullParameter(psLteCradleListResponse, "it");
                // Kind 28 and every kind not listed, including 29, unwrap the cradle list from the
                // response.
                return psLteCradleListResponse.getCradles();
            default:
                PsLteCradleListResponse psLteCradleListResponse2 = (PsLteCradleListResponse) obj;
                Intrinsics.checkNotNullParameter(psLteCradleListResponse2, "it");
                return psLteCradleListResponse2.getCradles();
        }
    }

    public final ObservableSource flatMapErrors(Observable errorStream) {

        switch (kind) {
            case 9:
                Intrinsics.checkNotNullParameter(errorStream, "errorStream");
                // Each error becomes the stream returned by kind 8, so a CollarNotReadyError
                // yields a tick 3000 ms later, and any other error ends the returned stream with
                // that error.
                return errorStream.flatMap(ERROR_RETRY_TIMER);
            case 13:
                Intrinsics.checkNotNullParameter(errorStream, "errorStream");
                // Same pattern for products: a ProductNotReadyError waits 3000 ms, and other
                // errors propagate.
                return errorStream.flatMap(ERROR_STREAM_RETRY);
            default:
                Intrinsics.checkNotNullParameter(errorStream, "errorStream");
                // Kind 27 and any other kind: every error becomes a 1000 ms tick, with no error
                // type check and no limit on repeats.
                return errorStream.flatMap(ERROR_STREAM_DELAY);
        }
    }

    public final ObservableSource retryDelay(Throwable th) {

        switch (kind) {
            case 8:
                Intrinsics.checkNotNullParameter(th, "error");
                // For example, a CollarNotReadyError emits once after 3 s, while an IOException is
                // re-emitted at once as an error.
                return th instanceof CollarNotReadyError ? Observable.timer(3000L, TimeUnit.MILLISECONDS) : Observable.error(th);
            case 12:
                Intrinsics.checkNotNullParameter(th, "error");
                return th instanceof ProductNotReadyError ? Observable.timer(3000L, TimeUnit.MILLISECONDS) : Observable.error(th);
            default:
                Intrinsics.checkNotNullParameter(th, "<anonymous parameter 0>");
                // The error is ignored entirely, so this branch never fails, whatever was thrown.
                return Observable.timer(1000L, TimeUnit.MILLISECONDS);
        }
    }

    public final SingleSource mapErrorToResult(Throwable th) {

        switch (kind) {
            case 5:
                Intrinsics.checkNotNullParameter(th, "it");
                // Only BoundaryNotFoundError propagates; any other failure is turned into a
                // successful Unit, so the caller proceeds as if the step worked.
                return th instanceof BoundaryNotFoundError ? Single.error(th) : Single.just(Unit.INSTANCE);
            default:
                Intrinsics.checkNotNullParameter(th, "it");
                // The original error is replaced, so callers see a single connection error type
                // rather than the underlying cause.
                return Single.error(ConnectionErrorCode.INSTANCE);
        }
    }

    public final List filterList(List list) {

        switch (kind) {
            case 20:
                Intrinsics.checkNotNullParameter(list, "pets");
                Iterable iterable = (Iterable) list;
                Collection arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    PsModelPet psModelPet = (PsModelPet) next;
                    // Matches the profile's pet type string against the dog species value; an
                    // empty list or a list with no dogs gives an empty list, and input order is
                    // kept.
                    if (Intrinsics.areEqual(psModelPet.getProfile().getPetType(), PsPetType.DOG.getSpecies())) {
                        arrayList.add(next);
                    }
                }
                return (List) arrayList;
            default:
                List<PsLteCollar> list2 = list;
                Intrinsics.checkNotNullParameter(list2, "collars");
                Iterable iterable2 = (Iterable) list2;
                // The output is presized to the input's size, since each collar yields exactly one
                // entry, in order and with duplicates kept.
                Collection arrayList2 = new ArrayList(CollectionExtensions.collectionSize(iterable2));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    PsLteCollar psLteCollar2 = (PsLteCollar) it2.next();
                    // Each collar's MAC address is normalised through
                    // PlatformUtils.formatMacAddress, so only the formatted strings reach the next
                    // step.
                    arrayList2.add(PlatformUtils.formatMacAddress(psLteCollar2.getMacAddress()));
                }
                return (List) arrayList2;
        }
    }
}
