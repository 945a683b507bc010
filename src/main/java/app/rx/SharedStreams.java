package app.rx;

import ble.lte.commands.SchedulerSupplier;

import app.util3.TimeUtilsKt;

import io.reactivex.rxjava3.core.Scheduler;

import components.CustomiseProductListener;

/**
 * Shared instances created once when the class is initialised.
 */
public abstract class SharedStreams {

    /**
     * Instance built from supplier variant 5.
     */
    public static final Scheduler fiveSecondStream = TimeUtilsKt.createSchedulerFromSupplier(
            new SchedulerSupplier(5));

    /**
     * Instance built from supplier variant 2.
     */
    public static final Scheduler twoSecondStream = TimeUtilsKt.createSchedulerFromSupplier(
            new SchedulerSupplier(2));

    /**
     * Instance built from supplier variant 3.
     */
    public static final Scheduler threeSecondStream = TimeUtilsKt.createSchedulerFromSupplier(
            new SchedulerSupplier(3));

    /**
     * Default {@link CustomiseProductListener} instance.
     */
    public static final CustomiseProductListener defaultMode = CustomiseProductListener.DEFAULT;

    /**
     * Instance built from supplier variant 4.
     */
    public static final Scheduler fourSecondStream = TimeUtilsKt.createSchedulerFromSupplier(
            new SchedulerSupplier(4));

    /**
     * The I/O scheduler (supplier variant 3, as threeSecondStream) under the name the BLE key
     * exchange of CallbackDispatcher uses.
     */
    public static final Scheduler background = threeSecondStream;

}
