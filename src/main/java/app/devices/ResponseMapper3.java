/*
 * Collects small RxJava mapping steps in one Function class. Each step is chosen by a mode number
 * and exposed as a shared static instance. The steps unwrap API responses, turn BLE scan results
 * into PsBleScanResult, and turn an empty list or false into an error. Others build MQTT topic
 * names, pick a pair's second element, filter activity entries by source, and map error streams.
 * Two instances delegate to others: RETRY_FLOW flat-maps each error through RETRY_TIMER, and
 * ERROR_STREAM_SINGLE flat-maps each error through RETRY_MAYBE_ERROR. In both cases selected
 * errors become a 1000 ms timer emission, and every other error stays an error.
 */
package app.devices;

import app.collections.CollectionHelper;
import app.errors.EmptyResultError;
import app.errors.TransientException;
import com.polidea.rxandroidble3.scan.ScanResult;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import model.errors.CollarNotFoundError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.PsBleScanResult;
import net.rensatix.platform.data.models.lte.PsResendEmailForSubscriptionsResponse;
import net.rensatix.platform.data.models.pet.PsPetResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct;
import net.rensatix.platform.data.models.selretra.PsSelreTraActivity;
import net.rensatix.platform.data.models.selretra.PsSelreTraActivityResponse;

// Shared mapper whose behaviour is selected by mode.
public final class ResponseMapper3 implements Function {
    /**
     * Each constant holds only its mode, so the instances have no other state and can be shared.
     * The number in each constructor call selects the branch in apply.
     */
    public static final ResponseMapper3 RESEND_EMAIL_RESPONSE = new ResponseMapper3(0);
    public static final ResponseMapper3 SCAN_RESULT = new ResponseMapper3(1);
    public static final ResponseMapper3 ERROR_NOTIFY = new ResponseMapper3(2);
    public static final ResponseMapper3 COMPLETABLE_ERROR_FILTER = new ResponseMapper3(3);
    public static final ResponseMapper3 PET_RESPONSE = new ResponseMapper3(4);
    public static final ResponseMapper3 LIST_OR_EMPTY_ERROR = new ResponseMapper3(5);
    public static final ResponseMapper3 RETRY_TIMER = new ResponseMapper3(6);
    public static final ResponseMapper3 RETRY_FLOW = new ResponseMapper3(7);
    public static final ResponseMapper3 LIST_FLATTEN = new ResponseMapper3(8);
    public static final ResponseMapper3 BOOLEAN_OR_ERROR = new ResponseMapper3(9);
    public static final ResponseMapper3 TOPIC_PAIR = new ResponseMapper3(10);
    public static final ResponseMapper3 RETRY_MAYBE_ERROR = new ResponseMapper3(11);
    public static final ResponseMapper3 ERROR_STREAM_SINGLE = new ResponseMapper3(12);
    public static final ResponseMapper3 PRODUCT_ACK = new ResponseMapper3(13);
    public static final ResponseMapper3 MESSAGE_NAME = new ResponseMapper3(14);
    public static final ResponseMapper3 SMART_FEED_FILTER = new ResponseMapper3(15);
    /**
     * Values 0 to 14 have their own branch in apply. 15, and any number above 14 or below 0, falls
     * to the default activity filter.
     */
    public final int mode;

    public ResponseMapper3(int i) {
        this.mode = i;
    }

    /**
     * Mode 2 replaces any error with CollarNotFoundError. Every other mode, including 11, waits
     * 1000 ms and emits only for a TransientException, and passes any other error through unchanged.
     */
    public final SingleSource handleError(Throwable th) {
        switch (this.mode) {
            case 2:
                Intrinsics.checkNotNullParameter(th, "it");
                return Single.error(CollarNotFoundError.INSTANCE);
            default:
                Intrinsics.checkNotNullParameter(th, "error");
                // Single.timer emits 0L once 1000 ms have passed. A non-transient error is
                // returned unchanged as a failed Single.
                return th instanceof TransientException ? Single.timer(1000L, TimeUnit.MILLISECONDS) : Single.error(th);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Built on every call but used only by modes 3 and 13.
        Completable noOpCompletable = Completable.complete();
        switch (this.mode) {
            case 0:
                PsResendEmailForSubscriptionsResponse psResendEmailForSubscriptionsResponse = (PsResendEmailForSubscriptionsResponse) obj;
                Intrinsics.checkNotNullParameter(psResendEmailForSubscriptionsResponse, "it");
                return psResendEmailForSubscriptionsResponse.getData();
            case 1:
                ScanResult scanResult = (ScanResult) obj;
                Intrinsics.checkNotNullParameter(scanResult, "it");
                String macAddress = scanResult.getBleDevice().getMacAddress();
                // Only the MAC address is null-checked. The device name is passed to
                // PsBleScanResult without a check.
                Intrinsics.checkNotNullExpressionValue(macAddress, "getMacAddress(...)");
                String name = scanResult.getBleDevice().getName();
                int rssi = scanResult.getRssi();
                return new PsBleScanResult(macAddress, name, rssi);
            case 2:
                return handleError((Throwable) obj);
            case 3:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // Swallows CollarNotFoundError by completing normally. Any other error is passed
                // on as a failed Completable.
                return th instanceof CollarNotFoundError ? noOpCompletable : Completable.error(th);
            case 4:
                PsPetResponse psPetResponse = (PsPetResponse) obj;
                Intrinsics.checkNotNullParameter(psPetResponse, "response");
                return psPetResponse.getData();
            case 5:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // An empty list becomes CollarNotFoundError, the same error that mode 6 turns into
                // a 1000 ms timer.
                return list.isEmpty() ? io.reactivex.rxjava3.core.Observable.error(CollarNotFoundError.INSTANCE) : io.reactivex.rxjava3.core.Observable.just(list);
            case 6:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                // Only CollarNotFoundError becomes a timer that emits once after 1000 ms. Any
                // other error is re-emitted as an Observable error.
                return th2 instanceof CollarNotFoundError ? io.reactivex.rxjava3.core.Observable.timer(1000L, TimeUnit.MILLISECONDS) : io.reactivex.rxjava3.core.Observable.error(th2);
            case 7:
                io.reactivex.rxjava3.core.Observable errorStream = (io.reactivex.rxjava3.core.Observable) obj;
                Intrinsics.checkNotNullParameter(errorStream, "errorStream");
                // Each error from the stream goes through mode 6, so only CollarNotFoundError
                // produces a timer emission.
                return errorStream.flatMap(RETRY_TIMER);
            case 8:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "list");
                return CollectionHelper.transform(new ProductComparator(6), (Iterable) list2);
            case 9:
                // true emits a single Boolean.TRUE and false emits EmptyResultError. A null
                // Boolean throws NullPointerException on unboxing.
                return ((Boolean) obj).booleanValue() ? io.reactivex.rxjava3.core.Observable.just(Boolean.TRUE) : io.reactivex.rxjava3.core.Observable.error(EmptyResultError.INSTANCE);
            case 10:
                kotlin.Pair pair = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "userResponse");
                String str = (String) pair.getFirst();
                String str2 = (String) pair.getSecond();
                Intrinsics.checkNotNullParameter(str, "userId");
                Intrinsics.checkNotNullParameter(str2, "groupId");
                // The first element of the pair is the user id and the second the group id. For
                // group "g1" and user "u7" this gives "g1/app-to-cloud/u7", and the next line
                // gives "g1/cloud-to-app/u7".
                String format = String.format("%s/app-to-cloud/%s", Arrays.copyOf(new Object[]{str2, str}, 2));
                String format2 = String.format("%s/cloud-to-app/%s", Arrays.copyOf(new Object[]{str2, str}, 2));
                // The order is reversed from how the topics were built: first is cloud-to-app,
                // second is app-to-cloud.
                return Single.just(new kotlin.Pair(format2, format));
            case 11:
                return handleError((Throwable) obj);
            case 12:
                io.reactivex.rxjava3.core.Flowable errorStream2 = (io.reactivex.rxjava3.core.Flowable) obj;
                Intrinsics.checkNotNullParameter(errorStream2, "errorStream");
                // Each error is mapped by mode 11, so only a TransientException leads to the 1000 ms
                // wait.
                return errorStream2.flatMapSingle(RETRY_MAYBE_ERROR);
            case 13:
                Intrinsics.checkNotNullParameter((PsMqttResponseProduct) obj, "it");
                // Discards the product after the null check and completes at once.
                return noOpCompletable;
            case 14:
                kotlin.Pair pair2 = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                // Given a pair built by mode 10, this returns the app-to-cloud topic.
                return (String) pair2.getSecond();
            default:
                PsSelreTraActivityResponse psSelreTraActivityResponse = (PsSelreTraActivityResponse) obj;
                Intrinsics.checkNotNullParameter(psSelreTraActivityResponse, "list");
                Iterable activity = psSelreTraActivityResponse.getActivity();
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : activity) {
                    // Drops only entries whose source equals "alexa" exactly. An entry with a null
                    // source is kept, because areEqual(null, "alexa") is false.
                    if (!Intrinsics.areEqual(((PsSelreTraActivity) obj2).getSource(), "alexa")) {
                        arrayList.add(obj2);
                    }
                }
                // The Kotlin data-class copy replaces only the activity list and keeps the other
                // fields of the response.
                return psSelreTraActivityResponse.copy(new ArrayList(arrayList));
        }
    }
}
