/*
 * Builds the "result" field descriptor with two protobuf tags in its static initializer and
 * exposes one shared INSTANCE; encode passes the value to PetUtils.throwUnsupported and does not
 * return normally.
 */
package app.util3;

import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

import androidx.camera.core.impl.M_2;
import model.builder.FieldDescriptorBuilder;
import app.util.PetUtils;
import app.proto.ProtobufTag;

public final class ResultEncoder implements ObjectEncoder {
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    @Override
    public final void encode(Object value, Object ctx) {
        PetUtils.throwUnsupported(value);
        final ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }

    static {
        // "ok" is chained with tag 1, and tag 2 goes with the resulting builder to
        // CodeHelpers.encodeAndClose.
        FieldDescriptorBuilder builder = FieldDescriptor.builder("result");
        ProtobufTag tag = new ProtobufTag(4);
        tag.tag = 1;
        FieldDescriptorBuilder builder2 = M_2.C(tag, builder, "ok");
        ProtobufTag tag2 = new ProtobufTag(4);
        tag2.tag = 2;
        CodeHelpers.encodeAndClose(tag2, builder2);
    }
}
