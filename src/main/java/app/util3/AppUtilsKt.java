/*
 * Static helpers written as Kotlin-style extension functions, each taking its receiver as the
 * first parameter. They cover RxJava scheduler and retry wrappers, Bluetooth and location
 * permission checks, view-to-bitmap and Base64 conversion, system property parsing, a BLE connect
 * flow and Firebase Messaging analytics logging. The scheduler helpers all subscribe on
 * SharedStreams.threeSecondStream and observe on SchedulerHolder.getScheduler(), and many of the
 * alias overloads delegate to one another down to applySchedulers. Fragment variants resolve
 * requireContext() and forward to the Context variants.
 */
package app.util3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;

import com.google.gson.ReflectionAccessFilter;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.functional.Supplier;
import ble.lte.commands.FlatMapFunction;
import ble.lte.commands.ScanResultMapper;
import app.retry.RetryTransformer;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn;
import app.scheduler.handler.SchedulerHolder;
import app.rx.SharedStreams;
import app.ble.connection.ConnectionBinder;
import app.ble.connection.ConnectionConsumer;
import app.ble.connection.ConnectionStateMapper;
import app.ble.connection.TaskRunnable;
import device.CollarConnectionOptions;
import app.dispatch2.DispatchConsumer;
import app.devices.ConnectionFlowFunction;
import app.devices.ErrorConsumer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import app.base2.BaseFragment;
import app.base2.BaseMqttActivity;
import app.ui.listeners2.PermissionRequester;
import camera.pipeline.ConfigHolder;
import app.di.AppComponentImpl;
import app.checks.PreconditionChecks;
import app.config.DrawableUtils;
import compat.ColorCompat;
import app.schedule.ui.AppUtils;
import app.schedule.ui.FunctionObserverAdapter;
import app.schedule.ui.LiveDataForwardLambda;
import app.schedule.ui.ServiceSupplier;
import app.util.PetUtils;
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.messaging.NotificationParams;

public abstract class AppUtilsKt {
    /**
     * Wraps the single so that it is retried through RetryTransformer with the given count and delay.
     */
    public static final Single retryWithDelay(Single $this$retryWithDelay, int retryCount, long milliSeconds) {
        Intrinsics.checkNotNullParameter($this$retryWithDelay, "<this>");
        // Starting from Single.just(Unit) and reaching the receiver through FlatMapFunction means
        // every resubscription triggered by retryWhen rebuilds the whole chain, not just the tail.
        Single just = Single.just(Unit.INSTANCE);
        // The third RetryTransformer argument is 2 here, while retryAfterFiveSeconds passes 1 in
        // the same position.
        Single retryWhen = just.flatMap(new FlatMapFunction(24, $this$retryWithDelay)).retryWhen(new RetryTransformer(retryCount, milliSeconds, 2));
        Intrinsics.checkNotNullExpressionValue(retryWhen, "retryWhen(...)");
        return retryWhen;
    }

    /**
     * True only when the intent has extras whose "google.c.a.e" entry equals the string "1"; a
     * null intent, the direct-boot receive action or missing extras all give false.
     */
    public static boolean hasAnalyticsFlag(Intent intent) {
        if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            return false;
        }
        Bundle data = intent.getExtras();
        if (data == null)
            return false;
        return "1".equals(data.getString("google.c.a.e"));
    }

    /**
     * Reads key as a decimal long, else returns defaultValue; a set value that does not parse or
     * lies outside min..max throws IllegalStateException, so the range check applies only to a set
     * property, never to defaultValue.
     */
    public static final long getSystemPropertyLong(String key, long defaultValue, long min, long max) {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        String value = null;
        // A SecurityManager that denies access is treated the same as an unset property.
        try {
            value = System.getProperty(key);
        } catch (SecurityException e) {
        }
        if (value != null) {
            MiscUtils.checkRadix(10);
            int length = value.length();
            Long parsed = null;
            // Decimal parse that accumulates negatively so that Long.MIN_VALUE fits
            parse:
            if (length != 0) {
                int index = 0;
                char firstChar = value.charAt(0);
                // limit is the most negative value the result may reach: -Long.MAX_VALUE for
                // unsigned or '+' input, Long.MIN_VALUE once a '-' is seen.
                long limit = -Long.MAX_VALUE;
                boolean negative = false;
                // A first char below '0' can only be a sign; a lone sign, or any other char below
                // '0', ends the parse with parsed still null.
                if (Intrinsics.compare(firstChar, '0') < 0) {
                    if (length == 1) {
                        break parse;
                    }
                    if (firstChar == '-') {
                        negative = true;
                        limit = Long.MIN_VALUE;
                    } else if (firstChar != '+') {
                        break parse;
                    }
                    index = 1;
                }
                long result = 0L;
                // A coarse lower bound on result before multiplying; the first time result drops
                // below it, the exact bound limit / 10 replaces it, and falling below that as well
                // means multiplying by 10 would overflow.
                long limitForMaxRadix = -256204778801521550L;
                long limitBeforeMul = limitForMaxRadix;
                while (index < length) {
                    int digit = Character.digit((int) value.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != limitForMaxRadix) {
                            break parse;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            break parse;
                        }
                    }
                    result *= 10;
                    // Checking result < limit + digit before subtracting keeps the subtraction in
                    // range; for unsigned "9223372036854775808", result reaches
                    // -9223372036854775800 and limit + 8 is -9223372036854775799, so the parse
                    // fails, while with a '-' prefix limit + 8 is -9223372036854775800 and
                    // Long.MIN_VALUE results.
                    if (result < limit + digit) {
                        break parse;
                    }
                    result -= digit;
                    index++;
                }
                // result holds the negated magnitude, so it is negated back unless a minus sign
                // was read.
                parsed = negative ? result : -result;
            }
            // parsed stays null for an empty string or after any break out of the parse block.
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + key + "' has unrecognized value '" + value + "'").toString());
            }
            defaultValue = parsed;
            if (min > defaultValue || defaultValue > max) {
                throw new IllegalStateException(("System property '" + key + "' should be in range " + min + ".." + max + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    /**
     * Mask bit 4 replaces min with 1 and bit 8 replaces max with Integer.MAX_VALUE; because min
     * and max are ints, a value that passes the range check fits back into the int cast.
     */
    public static int getSystemPropertyInt$default(String key, int defaultValue, int min, int max, int mask) {
        int minValue;
        int maxValue;
        if ((mask & 4) != 0) {
            minValue = 1;
        } else {
            minValue = min;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        } else {
            maxValue = max;
        }
        return (int) getSystemPropertyLong(key, defaultValue, minValue, maxValue);
    }

    /**
     * Measures with both MeasureSpecs 0 (UNSPECIFIED), lays the view out at that size and draws it
     * into an ARGB_8888 bitmap; returns null when either measured dimension is 0.
     */
    public static final Bitmap viewToBitmap(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (height > 0 && width > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmap);
            // layout must run before draw so the view and its children get bounds matching the
            // bitmap.
            view.layout(0, 0, width, height);
            view.draw(canvas);
            return bitmap;
        }
        return null;
    }

    public static final Single firstOrError(Observable $this$firstOrError) {
        Intrinsics.checkNotNullParameter($this$firstOrError, "<this>");
        // take(1) completes after the first item, which lets singleOrError succeed on sources that
        // would emit more than one.
        Single singleOrError = $this$firstOrError.take(1L).singleOrError();
        Intrinsics.checkNotNullExpressionValue(singleOrError, "singleOrError(...)");
        return singleOrError;
    }

    public static final void addToComposites(Disposable $this$addToComposites, CompositeDisposable composite, CompositeDisposable composite2) {
        Intrinsics.checkNotNullParameter(composite2, "composite2");
        // The same disposable goes into both composites, so disposing or clearing either one
        // disposes it.
        DisposableKt.addTo($this$addToComposites, composite);
        DisposableKt.addTo($this$addToComposites, composite2);
    }

    public static final Completable ioToMainCompletable(Completable $this$ioToMainCompletable) {
        Intrinsics.checkNotNullParameter($this$ioToMainCompletable, "<this>");
        // Constructs RxJava's internal operators directly instead of calling subscribeOn and
        // observeOn; work runs on threeSecondStream and completion is delivered on
        // SchedulerHolder's scheduler.
        Scheduler scheduler = SharedStreams.threeSecondStream;
        Objects.requireNonNull(scheduler, "scheduler is null");
        Completable subscribeOn = new CompletableSubscribeOn($this$ioToMainCompletable, scheduler);
        Scheduler mainScheduler = SchedulerHolder.getScheduler();
        return new CompletableObserveOn(subscribeOn, mainScheduler);
    }

    public static final Observable ioToMainObservable(Observable $this$ioToMainObservable) {
        Intrinsics.checkNotNullParameter($this$ioToMainObservable, "<this>");
        Observable observeOn = $this$ioToMainObservable.subscribeOn(SharedStreams.threeSecondStream).observeOn(SchedulerHolder.getScheduler());
        Intrinsics.checkNotNullExpressionValue(observeOn, "observeOn(...)");
        return observeOn;
    }

    public static final Single ioToMainSingle(Single $this$ioToMainSingle) {
        Intrinsics.checkNotNullParameter($this$ioToMainSingle, "<this>");
        Single observeOn = $this$ioToMainSingle.subscribeOn(SharedStreams.threeSecondStream).observeOn(SchedulerHolder.getScheduler());
        Intrinsics.checkNotNullExpressionValue(observeOn, "observeOn(...)");
        return observeOn;
    }

    /**
     * False when the bluetooth service is absent or not a BluetoothManager, when it has no
     * adapter, or when the adapter is off.
     */
    public static final boolean isBluetoothEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Object systemService = context.getSystemService("bluetooth");
        final boolean contextService = systemService instanceof BluetoothManager;
        final BluetoothManager bluetoothManager = contextService ? (BluetoothManager) systemService : null;
        final BluetoothAdapter bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public static final boolean isFragmentBluetoothEnabled(BaseFragment $this$isFragmentBluetoothEnabled) {
        Intrinsics.checkNotNullParameter($this$isFragmentBluetoothEnabled, "<this>");
        final Context context = $this$isFragmentBluetoothEnabled.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        return AppUtilsKt.isBluetoothEnabled(context);
    }

    /**
     * Exactly one supplier runs: from API 28 the location check chooses it, below 28 onEnabled
     * runs without any check.
     */
    public static final void runIfLocationEnabled(BaseMqttActivity $this$runIfLocationEnabled, Supplier onDisabled, Supplier onEnabled) {
        Intrinsics.checkNotNullParameter($this$runIfLocationEnabled, "<this>");
        if (Build.VERSION.SDK_INT >= 28) {
            if (CsdUtilsKt.isLocationEnabled($this$runIfLocationEnabled)) {
                onEnabled.get2();
            } else {
                onDisabled.get2();
            }
        } else onEnabled.get2();
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Starts a BLE connection to macAddress on the binder and returns a stream derived from the
     * binder's connection state; the connect subscription itself is held in the binder's
     * disposables, not in the returned Observable.
     */
    public static Observable connectDevice(ConnectionBinder $this$connect, String macAddress, String thingName, String token) {
        Intrinsics.checkNotNullParameter($this$connect, "<this>");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        CollarConnectionOptions connectionOptions = new CollarConnectionOptions(macAddress, false, false);
        Observable object = Observable.just(Unit.INSTANCE);
        final CompositeDisposable compositeDisposable = $this$connect.disposables;
        // A non-empty composite means an earlier connect is still held, so it is disconnected
        // first and the new attempt subscribes only after 1000 ms.
        if (compositeDisposable.size() != 0) {
            $this$connect.disconnect();
            object = object.delaySubscription(1000L, TimeUnit.MILLISECONDS);
        }
        Intrinsics.checkNotNullExpressionValue(object, "let(...)");
        // The connect chain runs on threeSecondStream; ConnectionConsumer with 0 receives items
        // and with 1 receives the error.
        final Disposable subscribe = object.flatMap(new ScanResultMapper(2, $this$connect, connectionOptions)).subscribeOn(SharedStreams.threeSecondStream).subscribe(new ConnectionConsumer($this$connect, 0), new ConnectionConsumer($this$connect, 1));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        // Adding to the binder's composite is what makes a later call to this method see size() !=
        // 0 and disconnect first.
        DisposableKt.addTo(subscribe, compositeDisposable);
        // connectionState is read apart from the connect subscription, so callers follow the
        // binder's state rather than the connect chain; disposing the result runs TaskRunnable
        // through doOnDispose.
        final Observable flowable = $this$connect.connectionState.flatMap(ConnectionStateMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(flowable, "flatMap(...)");
        final Observable flowable2 = flowable.doOnNext(new DispatchConsumer(4, $this$connect, connectionOptions)).doOnDispose(new TaskRunnable(0, $this$connect));
        Intrinsics.checkNotNullExpressionValue(flowable2, "doOnDispose(...)");
        // doOnError only observes, so the error still reaches the subscriber; each state item
        // becomes a Single through ConnectionFlowFunction with the device identifiers.
        final Observable flowable3 = flowable2.doOnError(new ErrorConsumer(macAddress, token, thingName, 2)).flatMapSingle(new ConnectionFlowFunction($this$connect, macAddress, token, thingName, 3));
        Intrinsics.checkNotNullExpressionValue(flowable3, "flatMapSingle(...)");
        return flowable3;
    }

    /**
     * PNG is lossless, so Bitmap.compress ignores the quality 40; flag 0 is Base64.DEFAULT, which
     * inserts line breaks in the output.
     */
    public static String bitmapToBase64(Bitmap $this$bitmapToBase64) {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        $this$bitmapToBase64.compress(compressFormat, 40, outputStream);
        String encodedImage = Base64.encodeToString(outputStream.toByteArray(), 0);
        Intrinsics.checkNotNullExpressionValue(encodedImage, "encodeToString(...)");
        return encodedImage;
    }

    /**
     * Returns ALLOW only for an empty list; the first element is handed to
     * PetUtils.throwUnsupported and the method does not return normally.
     */
    public static ReflectionAccessFilter.FilterResult validateNoElements(List $this$validateNoElements) {
        final Iterator iterator = $this$validateNoElements.iterator();
        while (iterator.hasNext()) {
            PetUtils.throwUnsupported(iterator.next());
            throw null;
        }
        return ReflectionAccessFilter.FilterResult.ALLOW;
    }

    public static Single deferredWithRetry(Supplier block) {
        // Single.defer calls block afresh on every subscription, so each resubscription made by
        // retryWithDelay with count 3 and 1000 ms runs block again.
        Single defer = Single.defer(new ServiceSupplier(0, block));
        Intrinsics.checkNotNullExpressionValue(defer, "defer(...)");
        return AppUtilsKt.retryWithDelay(defer, 3, 1000L);
    }

    public static final Completable ignoreErrorsAsCompletable(Single s, Object fallbackValue) {
        // On success the value is dropped by ignoreElement and the Completable completes; on error
        // the Single built by FlatMapFunction from fallbackValue decides the outcome.
        Completable completable = s.onErrorResumeNext(new FlatMapFunction(23, fallbackValue)).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(completable, "ignoreElement(...)");
        return completable;
    }

    public static final boolean isFragmentLocationEnabled(BaseFragment $this$isFragmentLocationEnabled) {
        Intrinsics.checkNotNullParameter($this$isFragmentLocationEnabled, "<this>");
        final Context context = $this$isFragmentLocationEnabled.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        return app.ui.widget.Intrinsics.isLocationEnabled(context);
    }

    /**
     * Resolves the Hilt entry point from the application; the flag set here is empty, so the
     * at-most-one precondition passes and true is returned, whereas a single bound Boolean would
     * be returned as is.
     */
    public static boolean isGetContextFixDisabled(Context context2) {
        FragmentGetContextFixEntryPoint hiltEntryPoint = (FragmentGetContextFixEntryPoint) AppUtils.findApplication(context2, FragmentGetContextFixEntryPoint.class);
        ((AppComponentImpl) hiltEntryPoint).getClass();
        Set flagSet = Collections.emptySet();
        PreconditionChecks.checkArgument(flagSet.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (flagSet.isEmpty()) {
            return true;
        }
        return (Boolean) flagSet.iterator().next();
    }

    /**
     * From API 31 returns true without checking; below that needs ACCESS_FINE_LOCATION granted (0
     * is PERMISSION_GRANTED) and, when validateLocationEnabled, location switched on.
     */
    public static final boolean hasFineLocationAccess(Context $this$hasFineLocationAccess, boolean validateLocationEnabled) {
        Intrinsics.checkNotNullParameter($this$hasFineLocationAccess, "<this>");
        if (Build.VERSION.SDK_INT >= 31) {
            return true;
        }
        return ColorCompat.checkSelfPermission($this$hasFineLocationAccess, "android.permission.ACCESS_FINE_LOCATION") == 0 && (!validateLocationEnabled || CsdUtilsKt.isLocationEnabled($this$hasFineLocationAccess));
    }

    public static final boolean isFineLocationGranted(Context $this$isFineLocationGranted) {
        Intrinsics.checkNotNullParameter($this$isFineLocationGranted, "<this>");
        // Below API 23 permissions are granted at install time, so the runtime check is skipped.
        return Build.VERSION.SDK_INT < 23 || ColorCompat.checkSelfPermission($this$isFineLocationGranted, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    public static final boolean isFragmentFineLocationGranted(BaseFragment $this$isFragmentFineLocationGranted) {
        Intrinsics.checkNotNullParameter($this$isFragmentFineLocationGranted, "<this>");
        final Context context = $this$isFragmentFineLocationGranted.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        return AppUtilsKt.isFineLocationGranted(context);
    }

    public static final boolean needsLocationPermissionRequest(FragmentActivity $this$needsLocationPermissionRequest) {
        // False whenever w_2.r() returns true; otherwise true when the permission is denied (-1 is
        // PERMISSION_DENIED) and, from API 23, no rationale is to be shown.
        return !com.google.crypto.tink.internal.w_2.r() && (Build.VERSION.SDK_INT >= 23
                ? ColorCompat.checkSelfPermission($this$needsLocationPermissionRequest, "android.permission.ACCESS_FINE_LOCATION") == -1 && !DrawableUtils.shouldShowRationale($this$needsLocationPermissionRequest)
                : ColorCompat.checkSelfPermission($this$needsLocationPermissionRequest, "android.permission.ACCESS_FINE_LOCATION") == -1);
    }

    public static final PermissionRequester locationPermissionLauncher(BaseMqttActivity $this$locationPermissionLauncher) {
        Intrinsics.checkNotNullParameter($this$locationPermissionLauncher, "<this>");
        return new PermissionRequester($this$locationPermissionLauncher, "android.permission.ACCESS_FINE_LOCATION");
    }

    public static final ConfigHolder createPermissionHelper(BaseFragment $this$createPermissionHelper) {
        Intrinsics.checkNotNullParameter($this$createPermissionHelper, "<this>");
        return new ConfigHolder($this$createPermissionHelper);
    }

    public static final PermissionRequester activityLocationPermissionLauncher(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return new PermissionRequester(activity, "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Copies Firebase Messaging extras from data into an analytics bundle under short keys and
     * logs it with origin "fcm" and the given event name; returns early with an error log when no
     * default FirebaseApp exists.
     */
    public static void logMessagingEvent(String name, Bundle data) {
        try {
            FirebaseApp.getInstance();
        }
        catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        // A null data is treated as an empty bundle, so only the message type key can end up set.
        if (data == null) {
            data = new Bundle();
        }
        final Bundle bundle = new Bundle();
        final String string2 = data.getString("google.c.a.c_id");
        if (string2 != null) {
            bundle.putString("_nmid", string2);
        }
        final String string3 = data.getString("google.c.a.c_l");
        if (string3 != null) {
            bundle.putString("_nmn", string3);
        }
        final String string4 = data.getString("google.c.a.m_l");
        // Label and channel are skipped when empty as well as when null, unlike the id and name
        // above.
        if (!TextUtils.isEmpty((CharSequence)string4)) {
            bundle.putString("label", string4);
        }
        final String string5 = data.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty((CharSequence)string5)) {
            bundle.putString("message_channel", string5);
        }
        String string6 = data.getString("from");
        // Only topic senders are recorded under "_nt"; a "from" value without the "/topics/"
        // prefix is dropped.
        if (string6 == null || !string6.startsWith("/topics/")) {
            string6 = null;
        }
        if (string6 != null) {
            bundle.putString("_nt", string6);
        }
        final String string7 = data.getString("google.c.a.ts");
        if (string7 != null) {
            // A non-numeric timestamp is logged and left out of the bundle; the event is still
            // sent.
            try {
                bundle.putInt("_nmt", Integer.parseInt(string7));
            }
            catch (NumberFormatException ex) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", (Throwable)ex);
            }
        }
        String str = null;
        // The use-device-time value is read only when its key is present and, like the timestamp,
        // skipped with a warning if it does not parse as an int.
        if (data.containsKey("google.c.a.udt")) {
            str = data.getString("google.c.a.udt");
        }
        if (str != null) {
            try {
                bundle.putInt("_ndt", Integer.parseInt(str));
            }
            catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", (Throwable)e);
            }
        }
        String lowerCase;
        // The message type is "display" when NotificationParams finds notification keys, else
        // "data", and it is attached only for the "_nr" and "_nf" events.
        if (NotificationParams.isNotification(data)) {
            lowerCase = "display";
        }
        else {
            lowerCase = "data";
        }
        if ("_nr".equals(name) || "_nf".equals(name)) {
            bundle.putString("_nmc", lowerCase);
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + name + " scionPayload=" + bundle);
        }
        // A missing AnalyticsConnector component yields null, and the event is dropped with a
        // warning.
        final AnalyticsConnector analytics = (AnalyticsConnector) FirebaseApp.getInstance().get(AnalyticsConnector.class);
        if (analytics != null) {
            analytics.logEvent("fcm", name, bundle);
        }
        else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
        }
    }

    public static final MediatorLiveData toLiveData(Observable $this$toLiveData, BackpressureStrategy backpressureStrategy) {
        Intrinsics.checkNotNullParameter(backpressureStrategy, "backpressureStrategy");
        // backpressureStrategy decides what happens when items arrive faster than the LiveData
        // side consumes them.
        final Flowable flowable = $this$toLiveData.toFlowable(backpressureStrategy);
        Intrinsics.checkNotNullExpressionValue(flowable, "toFlowable(...)");
        final MediatorLiveData liveData = new MediatorLiveData();
        // Items pass through the identity lambda and reach liveData through
        // FunctionObserverAdapter and LiveDataForwardLambda; MediatorLiveData observes the source
        // only while liveData has active observers.
        liveData.addSource(RxExtensionsKt.transformWith(flowable, value -> value), new FunctionObserverAdapter(0, new LiveDataForwardLambda(liveData, 0)));
        return liveData;
    }

    public static final Observable retryAfterFiveSeconds(Observable $this$retryAfterFiveSeconds) {
        Intrinsics.checkNotNullParameter($this$retryAfterFiveSeconds, "<this>");
        // RetryTransformer with count 5 and 5000 ms; the third argument is 1 here against 2 in
        // retryWithDelay.
        final Observable retryWhen = $this$retryAfterFiveSeconds.retryWhen(new RetryTransformer(5, 5000L, 1));
        Intrinsics.checkNotNullExpressionValue(retryWhen, "retryWhen(...)");
        return retryWhen;
    }

    public static final void logDebugWithArgs(app.logging.LogTree tree, String message) {
        AppUtilsKt2.logDebugWithArgs(tree, message);
    }

    public static final void logWarnWithArgs(app.logging.LogTree tree, String message) {
        AppUtilsKt2.logWarnWithArgs(tree, message);
    }

    public static final void logErrorWithArgs(app.logging.LogTree tree, String message) {
        // Unlike the other log wrappers, this one calls tree.error directly instead of going
        // through AppUtilsKt2.
        tree.error(message);
    }

    public static final void logThrowable(app.logging.LogTree tree, Throwable t) {
        AppUtilsKt2.logErrorThrowable(tree, t);
    }

    public static final boolean isContextFixDisabled(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static final boolean hideKeyboardFrom(View view) {
        return DeviceListCompanion.hideKeyboardFrom(view);
    }

    public static final void showKeyboard(android.widget.EditText editText) {
        DeviceListCompanion.showKeyboard(editText);
    }

    /** Subscribes on SharedStreams.threeSecondStream and delivers on SchedulerHolder's scheduler, as ioToMainSingle. */
    public static final Single applySchedulers(Single single) {
        return ioToMainSingle(single);
    }

    public static final Observable applySchedulers(Observable observable) {
        return ioToMainObservable(observable);
    }

    public static final Completable applySchedulers(Completable completable) {
        // The same scheduler pair as ioToMainCompletable, but built through the public subscribeOn
        // and observeOn operators.
        return completable.subscribeOn(SharedStreams.threeSecondStream).observeOn(SchedulerHolder.getScheduler());
    }

    public static final Flowable applySchedulers(Flowable flowable) {
        // Work for the Flowable runs on threeSecondStream and items are delivered on
        // SchedulerHolder's scheduler, with Flowable backpressure kept across observeOn.
        return flowable.subscribeOn(SharedStreams.threeSecondStream).observeOn(SchedulerHolder.getScheduler());
    }

    /**
     * ioToMain, withSchedulers, withDefaultSchedulers and withCompletableSchedulers are aliases
     * that all end in applySchedulers.
     */
    public static final Single ioToMain(Single single) {
        return applySchedulers(single);
    }

    public static final Observable ioToMain(Observable observable) {
        return applySchedulers(observable);
    }

    public static final Completable ioToMain(Completable completable) {
        return applySchedulers(completable);
    }

    public static final Single withSchedulers(Single single) {
        return applySchedulers(single);
    }

    public static final Observable withSchedulers(Observable observable) {
        return applySchedulers(observable);
    }

    public static final Completable withSchedulers(Completable completable) {
        return applySchedulers(completable);
    }

    public static final Single withDefaultSchedulers(Single single) {
        return applySchedulers(single);
    }

    public static final Completable withDefaultSchedulers(Completable completable) {
        return applySchedulers(completable);
    }

    public static final Completable withCompletableSchedulers(Completable completable) {
        return applySchedulers(completable);
    }

    /** The first item, as firstOrError; an empty source fails with NoSuchElementException. */
    public static final Single toSingle(Observable observable) {
        return firstOrError(observable);
    }

    public static final Single toSingle(Flowable flowable) {
        // Flowable.firstOrError cancels upstream after the first item and fails with
        // NoSuchElementException when the source is empty.
        return flowable.firstOrError();
    }

    public static final Observable asObservable(Flowable flowable) {
        return flowable.toObservable();
    }

    /** A copy of items that transform changes in place (its caller, ActionDispatcher kind 4, replaces the matching entry). */
    public static final List mapItems(Iterable items, kotlin.jvm.functions.Function1 transform) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            result.add(item);
        }
        // transform receives the copy, not items, so the source iterable is untouched; the value
        // transform returns is ignored.
        transform.invoke(result);
        return result;
    }

    /**
     * kotlinx.coroutines' integer system property: the value of name, else defaultValue; mask bit 4
     * takes minValue 1 and bit 8 maxValue Integer.MAX_VALUE. A value out of range or not a number throws.
     */
    public static final int getSystemPropertyInt(String name, int defaultValue, int minValue, int maxValue, int mask) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        // Unlike getSystemPropertyLong, a SecurityException from getProperty is not caught here
        // and propagates to the caller.
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        int parsed;
        try {
            // Integer.parseInt accepts a leading sign, so "+7" gives 7; with mask bit 4 set, "0"
            // then fails the range check because minValue has become 1.
            parsed = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < minValue || parsed > maxValue) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable _t) throws T {
        // T is inferred at the call site, so the compiler does not require checked exceptions to
        // be declared; the unchecked cast is erased and the original throwable is thrown.
        throw (T) _t;
    }
}
