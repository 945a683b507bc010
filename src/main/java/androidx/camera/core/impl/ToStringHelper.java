package androidx.camera.core.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import app.proto.ProtobufTag;
import model.builder.FieldDescriptorBuilder;

/**
 * M_2's shared code under the names its readable callers use: the ends of data classes' toString,
 * string joins, a list row inflated into its parent, an encoder's next field descriptor and a
 * failure posted to a screen's state.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Appends the last value and the closing text and returns the whole string. */
    public static String finishToString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendValue(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendField(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finishBoolean(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static FieldDescriptorBuilder chainDescriptor(ProtobufTag tag, FieldDescriptorBuilder builder, String nextField) {
        return M_2.C(tag, builder, nextField);
    }

    public static void applyError(Throwable error, MutableLiveData state) {
        M_2.I(error, state);
    }
}
