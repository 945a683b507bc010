package androidx.camera.core.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.either.Left;
import app.proto.ProtobufTag;
import kotlin.jvm.internal.Intrinsics;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;

/**
 * Code shared by many compiled callers, kept under this one short name: the next field of an
 * encoder's descriptors (C), a failure posted to a screen's state (I), a row view inflated into its
 * list (r), the activity's view model factory and store for a fragment (s, t) and string building
 * (v, y, z).
 */
public final class M_2 {
    private M_2() {
    }

    /** Gives builder its protobuf tag, builds its descriptor and starts the builder of the next field. */
    public static FieldDescriptorBuilder C(ProtobufTag tag, FieldDescriptorBuilder builder, String nextField) {
        builder.withProperty(tag);
        builder.build();
        return FieldDescriptor.builder(nextField);
    }

    /** Posts the failure to the state the screen observes, as a Left. */
    public static void I(Throwable error, MutableLiveData state) {
        state.postValue(new Left(error));
    }

    public static View r(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static ViewModelProvider.Factory s(Fragment fragment, String expression) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, expression);
        return factory;
    }

    public static ViewModelStore t(Fragment fragment, String expression) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }

    public static String v(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String y(String first, String second) {
        return first + second;
    }

    public static String z(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
