/*
 * Static forwarders used from Java. The logging calls hand the message and any format arguments to
 * a LogTree, the fatal check goes to RxJava's Exceptions, and the migration, tutorial-key and
 * Bluetooth helpers go to DeviceListCompanion. None keeps state; each returns what its target
 * returns.
 */
package app.util3;

import app.base2.BaseMqttActivity;
import app.logging.LogTree;
import io.reactivex.rxjava3.exceptions.Exceptions;
import net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct;
import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType;
import app.ui.listeners2.PermissionRequester;

/**
 * Timber-style logging on a log tree, RxJava's fatal-error check and helpers of DeviceListCompanion,
 * in the static form their Java callers use.
 */
public final class AppUtilsKt2 {
    private AppUtilsKt2() {
    }

    public static void log(LogTree tree, String message) {
        // log and logDebug both log at debug level and differ only in name.
        tree.debug(message);
    }

    public static void logDebug(LogTree tree, String message) {
        tree.debug(message);
    }

    public static void logDebugWithArgs(LogTree tree, String message, Object... args) {
        tree.debug(message, args);
    }

    public static void logInfoWithArgs(LogTree tree, String message, Object... args) {
        tree.info(message, args);
    }

    public static void logWarnWithArgs(LogTree tree, String message, Object... args) {
        tree.warn(message, args);
    }

    public static void logErrorThrowable(LogTree tree, Throwable t) {
        // Only the throwable is logged, with no message of its own.
        tree.errorThrowable(t);
    }

    /** Rethrows errors no stream may swallow (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    public static void rethrowFatal(Throwable t) {
        // Same check as throwIfFatal: a throwable that is not fatal returns normally, so the
        // caller goes on to handle it.
        Exceptions.throwIfFatal(t);
    }

    public static PsSDTMigratedProduct loadMigratedProduct() {
        return DeviceListCompanion.loadMigratedProduct();
    }

    public static String correctionTutorialKey(SDTCorrectionType type) {
        // Returns the preference key that DeviceListCompanion builds for this correction type.
        return DeviceListCompanion.correctionTypePrefKey(type);
    }

    public static PermissionRequester newBluetoothPermissions(BaseMqttActivity activity) {
        return DeviceListCompanion.newBluetoothPermissions(activity);
    }
}
