package androidx.camera.core.impl;

import androidx.lifecycle.MutableLiveData;

import app.either.Left;
import app.proto.ProtobufTag;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;

/**
 * Code shared by many compiled callers, kept under this one short name: the next field of an
 * encoder's descriptors (C) and a failure posted to a screen's state (I).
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
}
