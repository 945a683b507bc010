/*
 * Provides one shared ObjectEncoder. Its static initializer prepares field descriptors for
 * inferenceCommonLogEvent, options and imageInfo, creating ProtobufTag objects numbered 1 to 3 in
 * the order the names appear.
 */
package app.util3;

import androidx.camera.core.impl.M_2;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;
import app.proto.ProtobufTag;

public final class ImageInferenceEncoder implements ObjectEncoder {
    /**
     * Initialized before the static block runs, because static initializers execute in source
     * order.
     */
    public static final ImageInferenceEncoder INSTANCE = new ImageInferenceEncoder();
    // Field descriptors, each built with its protobuf tag.
    static {
        final FieldDescriptorBuilder eventBuilder = FieldDescriptor.a("inferenceCommonLogEvent");
        final ProtobufTag options1 = new ProtobufTag(4);
        options1.tag = 1;
        final FieldDescriptorBuilder optionsBuilder = M_2.C(options1, eventBuilder, "options");
        final ProtobufTag options2 = new ProtobufTag(4);
        options2.tag = 2;
        final FieldDescriptorBuilder imageInfoBuilder = M_2.C(options2, optionsBuilder, "imageInfo");
        final ProtobufTag options3 = new ProtobufTag(4);
        options3.tag = 3;
        // imageInfoBuilder receives tag 3 through CodeHelpers.encodeAndClose, which attaches it
        // with withProperty and builds without keeping the result.
        CodeHelpers.encodeAndClose(options3, imageInfoBuilder);
    }
    @Override
    public final void encode(final Object object, final Object obj) {
        PetUtils.ensureNotNull(object);
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj;
        throw null;
    }
}
