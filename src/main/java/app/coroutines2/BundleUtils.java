/*
 * Each bundle builder here ends in androidx's bundleOf, which stores every pair's value under its
 * key by the value's type; the other builder names only call bundleOf. The rest read fragment
 * arguments, check values and make identity strings.
 */
package app.coroutines2;

import android.os.Bundle;

import androidx.core.os.BundleCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.Objects;

import kotlin.Pair;

/**
 * Bundles built from key/value pairs, argument reads, and the small checks and identity strings
 * the generated code uses.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    @SafeVarargs
    public static Bundle createBundle(Pair<String, ?>... pairs) {
        return bundleOf(pairs);
    }

    @SafeVarargs
    public static Bundle toBundle(Pair<String, ?>... pairs) {
        return bundleOf(pairs);
    }

    @SafeVarargs
    public static Bundle buildBundle(Pair<String, ?>... pairs) {
        return bundleOf(pairs);
    }

    @SafeVarargs
    public static Bundle paramsOf(Pair<String, ?>... pairs) {
        return bundleOf(pairs);
    }

    public static Bundle newBundle() {
        return new Bundle();
    }

    /** The fragment argument stored under key. */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static <T> T getValues(Fragment fragment, String key) {
        // requireArguments throws IllegalStateException when the fragment has no arguments; the
        // cast is unchecked, so a value of another type fails only where the caller uses it.
        return (T) fragment.requireArguments().get(key);
    }

    public static <T extends Serializable> T getSerializableCompat(Bundle bundle, String key, Class<T> type) {
        // Null when key is absent from the bundle.
        return BundleCompat.getSerializable(bundle, key, type);
    }

    public static void checkNotNull(Object value) {
        // Throws NullPointerException on null, so a missing value fails here rather than later.
        Objects.requireNonNull(value);
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    /** A finished coroutine's stored state is its result. */
    public static Object unwrapResult(Object state) {
        return state;
    }

    /** The identity hash of value in hex, as in Object.toString. */
    public static String hexAddress(Object value) {
        // identityHashCode ignores any overridden hashCode, so the string follows the object
        // itself rather than its equals.
        return Integer.toHexString(System.identityHashCode(value));
    }

    public static String identityHash(Object value) {
        return hexAddress(value);
    }
}
