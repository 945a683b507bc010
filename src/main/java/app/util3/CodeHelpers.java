/*
 * Static helpers that fold repeated call sequences into one call: tagging and building field
 * descriptors, Kotlin null checks on Android and RxJava results, Rx scheduling through AppUtilsKt,
 * StringBuilder assembly, and map or provider writes paired with a new object. The methods keep no
 * state and do not depend on each other, so they can be called in any order. Each `message`
 * parameter is only the text reported when a Kotlin null check fails.
 */
package app.util3;

import io.reactivex.rxjava3.core.Observable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import model.Marker;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.viewmodel.factory.SegmentPath;
import app.di.ServiceFactory;
import app.di.AppComponentImpl;
import app.di.SwitchingProvider;
import app.di.ViewModelInjector;
import app.network.RetrofitBuilder;
import app.provider.Provider2;
import app.singleton.DoubleCheck;
import io.reactivex.rxjava3.core.Single;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import app.proto.ProtobufTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.conscrypt.OpenSSLProvider;

/**
 * Holds only static methods; being abstract, it cannot be instantiated directly.
 */
public abstract class CodeHelpers {
    /**
     * The argument is ignored and the method always throws ClassCastException, so a call site
     * never continues past it.
     */
    public static void throwClassCast(final Object bleDeviceRegistry) {
        throw new ClassCastException();
    }

    /**
     * withProperty runs before build, so the returned descriptor carries the tag; encodeAndBuild
     * performs the same two steps.
     */
    public static FieldDescriptor encodeWithAltAndBuild(final ProtobufTag alt, final FieldDescriptorBuilder fieldDescriptorBuilder) {
        fieldDescriptorBuilder.withProperty(alt);
        return fieldDescriptorBuilder.build();
    }

    /**
     * Same steps as encodeWithAltAndBuild, but the built descriptor is not returned.
     */
    public static void encodeValue(final ProtobufTag alt, final FieldDescriptorBuilder fieldDescriptorBuilder) {
        fieldDescriptorBuilder.withProperty(alt);
        fieldDescriptorBuilder.build();
    }

    public static CreationExtras getCreationExtras(final Fragment fragment, final String message) {
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // extras come from the host activity rather than from the fragment.
        final CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, message);
        return defaultViewModelCreationExtras;
    }

    public static FieldDescriptor encodeAndBuild(final ProtobufTag alt, final FieldDescriptorBuilder fieldDescriptorBuilder) {
        fieldDescriptorBuilder.withProperty(alt);
        return fieldDescriptorBuilder.build();
    }

    public static LayoutInflater getLayoutInflater(final Fragment fragment, final String parameterName, final String message) {
        // Fails with an exception naming parameterName when fragment is null, before any fragment
        // method runs.
        Intrinsics.checkNotNullParameter(fragment, parameterName);
        final LayoutInflater layoutInflater = fragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, message);
        return layoutInflater;
    }

    public static View inflateView(final android.content.Context activity, final String message, final int resource, final ViewGroup viewGroup, final boolean b) {
        final LayoutInflater layoutInflater = LayoutInflater.from(activity);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, message);
        // With b true the view is added to viewGroup and viewGroup is returned; with b false the
        // new view is returned and viewGroup only supplies layout parameters.
        return layoutInflater.inflate(resource, viewGroup, b);
    }


    public static Single createTimerObservable(final long delay, final TimeUnit timeUnit, final String message) {
        // Single.timer emits 0L once after delay in timeUnit; the result is then passed through
        // AppUtilsKt.ioToMainSingle.
        final Single<Long> timer = Single.timer(delay, timeUnit);
        Intrinsics.checkNotNullExpressionValue(timer, message);
        return AppUtilsKt.ioToMainSingle(timer);
    }


    public static Object createService(final String baseUrl, final boolean release, final Class service, final String message) {
        final Object create = RetrofitBuilder.createRetrofit(baseUrl, release).create(service);
        Intrinsics.checkNotNullExpressionValue(create, message);
        return create;
    }

    public static String concatFour(final String s, final Object token, final String str, final Object obj) {
        // append(Object) goes through String.valueOf, so a null token or obj shows as "null",
        // while a null s throws NullPointerException in the constructor. Example: ("id=", 7, ",
        // name=", null) gives "id=7, name=null".
        return new StringBuilder(s).append(token).append(str).append(obj).toString();
    }

    public static String concat(final String str, final String s) {
        return new StringBuilder(str).append(s).toString();
    }

    /**
     * The exception contributes its toString, which is its class name plus its message, not its
     * stack trace.
     */
    public static String concatWithException(final String str, final String str2, final String str3, final Exception obj) {
        return new StringBuilder(str).append(str2).append(str3).append(obj).toString();
    }

    /**
     * Mutates the caller's builder, so sb keeps the added text afterwards. Example: sb holding
     * "count=", i 3 and str ";" returns "count=3;".
     */
    public static String appendIntAndToString(final StringBuilder sb, final int i, final String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendCharAndToString(final StringBuilder sb, final String str, final char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The list is added through its own toString, for standard lists in the form "[a, b]".
     */
    public static String appendListAndToString(final StringBuilder sb, final List list, final String str) {
        sb.append(list);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string so the caller can keep appending. Example:
     * ("size=", 4, "px") holds "size=4px".
     */
    public static StringBuilder newBuilderWithInt(final String str, final int i, final String str2) {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(i).append(str2);
        return sb;
    }

    public static StringBuilder newBuilderConcat(final String str, final String str2, final String str3, final String str4, final String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Two puts on the provider in argument order, s to s2 and then s3 to s4; the returned builder
     * is new, empty and unrelated to them.
     */
    public static StringBuilder putTwoAndCreateBuilder(final OpenSSLProvider openSSLProvider, final String s, final String s2, final String s3, final String s4) {
        openSSLProvider.put(s, s2);
        openSSLProvider.put(s3, s4);
        return new StringBuilder();
    }

    public static HashSet putAndCreateHashSet(final HashMap hashMap, final String key, final Marker value, final int initialCapacity) {
        // A negative initialCapacity makes the HashSet constructor throw IllegalArgumentException
        // after the map entry has already been stored.
        hashMap.put(key, value);
        return new HashSet<>(initialCapacity);
    }

    public static FieldDescriptorBuilder encodeAndLookup(final ProtobufTag alt, final FieldDescriptorBuilder fieldDescriptorBuilder, final String s) {
        fieldDescriptorBuilder.withProperty(alt);
        fieldDescriptorBuilder.build();
        // The descriptor built from the first builder is dropped; the result is whatever
        // FieldDescriptor.a gives for s.
        return FieldDescriptor.a(s);
    }

    public static Provider2 createFromSource(final AppComponentImpl appComponentImpl, final int n) {
        return DoubleCheck.a(new ServiceFactory(appComponentImpl, n));
    }

    public static Provider2 createFromSourcePair(final AppComponentImpl appComponentImpl, final ViewModelInjector viewModelInjector, final int n) {
        return DoubleCheck.a(new SwitchingProvider(appComponentImpl, viewModelInjector, n));
    }

    public static void encodeAndClose(final ProtobufTag alt, final FieldDescriptorBuilder fieldDescriptorBuilder) {
        fieldDescriptorBuilder.withProperty(alt);
        fieldDescriptorBuilder.build();
    }

    public static void appendFour(final SegmentPath segmentPath, final String value, final String value2, final String value3, final String value4) {
        segmentPath.addEntry(value);
        segmentPath.addEntry(value2);
        segmentPath.addEntry(value3);
        segmentPath.addEntry(value4);
    }



    public static void putBuilderValue(final StringBuilder sb, final String s, final String str, final OpenSSLProvider openSSLProvider, final String s2) {
        sb.append(s);
        sb.append(str);
        // Stores the whole builder text under s2, including anything sb held before. Example: sb
        // "a", s "b" and str "c" store "abc".
        openSSLProvider.put(s2, sb.toString());
    }

    /** A request prepared for a view model: subscribed on io, observed on the main thread (AppUtilsKt.ioToMainObservable). */
    public static Observable prepare(final Observable observable) {
        return AppUtilsKt.ioToMainObservable(observable);
    }
}
