/*
 * Static helpers arranged in tiers: each alias forwards to one base method in this class, and each
 * base null or initialisation check forwards to kotlin.jvm.internal.Intrinsics, so failures carry
 * Kotlin's own exception types and messages. A change to a base method reaches all of its aliases,
 * which hold no logic of their own. The remaining helpers read system services or resources from
 * the Context passed in and keep no state.
 */
package app.ui.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.util.TypedValue;

import androidx.core.location.LocationManagerCompat;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.comparisons.ComparisonsKt;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics), RxKotlin's addTo and a few
 * small helpers, under the names the compiled callers use. The other check classes (NullChecks,
 * Checks, RuntimeChecks, checks.*) extend this one; the one-letter names are the short
 * forms some callers were compiled against.
 */
public class Intrinsics {
    /**
     * Protected so that the alias classes can extend this one; every member is static.
     */
    protected Intrinsics() {
    }

    /**
     * Throws when value is null, naming the parameter; the next four methods forward here.
     */
    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParamNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void l(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /**
     * Throws when an expression produced null, naming the expression; the next six methods forward
     * here.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkResult(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /**
     * Throws on null with no message; i and Helpers.requireNonNullValue go through this method.
     */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static void i(Object value) {
        checkNotNull(value);
    }

    /**
     * Null equals only null, and equals is never called on a null first value: (null, null) gives
     * true, (null, "a") false, ("a", "a") true. The next four methods forward here.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean areSame(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean c(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * Always throws, naming the lateinit property that was read before it was set; the next four
     * methods forward here.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwNotInitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void T(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** RxKotlin's Disposable.addTo: the composite disposes the subscription with the others. */
    public static Disposable addTo(Disposable disposable, CompositeDisposable composite) {
        // Both arguments are checked first, so a null fails before the composite is touched.
        checkNotNullParameter(disposable, "<this>");
        checkNotNullParameter(composite, "compositeDisposable");
        // If the composite was already disposed, add disposes this subscription at once and
        // returns false, which is ignored here.
        composite.add(disposable);
        return disposable;
    }

    /**
     * This method and the next four forward to addTo.
     */
    public static Disposable addToComposite(Disposable disposable, CompositeDisposable composite) {
        return addTo(disposable, composite);
    }

    public static Disposable addToComposites(Disposable disposable, CompositeDisposable composite) {
        return addTo(disposable, composite);
    }

    public static Disposable addToDisposables(Disposable disposable, CompositeDisposable composite) {
        return addTo(disposable, composite);
    }

    public static Disposable addDisposable(Disposable disposable, CompositeDisposable composite) {
        return addTo(disposable, composite);
    }

    public static Disposable b(Disposable disposable, CompositeDisposable composite) {
        return addTo(disposable, composite);
    }

    /**
     * Compares without subtracting, so extreme values cannot overflow: compare(Integer.MIN_VALUE,
     * 1) is negative.
     */
    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }

    public static int compare(Comparable first, Comparable second) {
        return compareValues(first, second);
    }

    /** kotlin.comparisons.compareValues: null sorts first. */
    public static int compareValues(Comparable first, Comparable second) {
        // Two nulls are equal; with no null, first.compareTo(second) decides. compareStrings and q
        // forward here.
        return ComparisonsKt.compareValues(first, second);
    }

    public static int compareStrings(String first, String second) {
        return compareValues(first, second);
    }

    public static int q(Comparable first, Comparable second) {
        return compareValues(first, second);
    }

    /**
     * Uses the context's display metrics and truncates toward zero: 10 dp at density 2.625 is
     * 26.25, giving 26.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int r(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static boolean isLocationEnabled(Context context) {
        // A null location service reads as location off rather than throwing.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Any NameNotFoundException counts as not installed, so a package this app cannot see
            // is treated as absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
