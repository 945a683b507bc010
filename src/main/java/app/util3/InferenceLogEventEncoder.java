/*
 * Builds field descriptors for "inferenceCommonLogEvent" with protobuf tags in its static
 * initializer and exposes one shared INSTANCE; encode hands the value to PetUtils.throwUnsupported
 * and does not return normally.
 */
package app.util3;

import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

import androidx.camera.core.impl.M_2;
import model.builder.FieldDescriptorBuilder;
import app.util.PetUtils;
import app.proto.ProtobufTag;

public final class InferenceLogEventEncoder implements ObjectEncoder {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    @Override
    public final void encode(Object value, Object ctx) {
        PetUtils.throwUnsupported(value);
        final ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }

    static {
        // Each field gets its own ProtobufTag with tag set before it is chained: options is 1,
        // imageInfo is 2, and tag 3 goes to CodeHelpers.encodeAndClose.
        FieldDescriptorBuilder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtobufTag tag = new ProtobufTag(4);
        tag.tag = 1;
        FieldDescriptorBuilder builder2 = M_2.C(tag, builder, "options");
        ProtobufTag tag2 = new ProtobufTag(4);
        tag2.tag = 2;
        FieldDescriptorBuilder builder3 = M_2.C(tag2, builder2, "imageInfo");
        ProtobufTag tag3 = new ProtobufTag(4);
        tag3.tag = 3;
        CodeHelpers.encodeAndClose(tag3, builder3);
    }
}
