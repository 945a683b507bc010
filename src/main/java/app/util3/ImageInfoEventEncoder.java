/*
 * Provides one shared ObjectEncoder. During class initialization it prepares field descriptors for
 * inferenceCommonLogEvent, options and imageInfo, with ProtobufTag objects numbered 1, 2 and 3
 * following the order of the names.
 */
package app.util3;

import androidx.camera.core.impl.M_2;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;
import app.proto.ProtobufTag;

public final class ImageInfoEventEncoder implements ObjectEncoder {
    /**
     * Initialized before the static block, since static initializers run top to bottom.
     */
    public static final ImageInfoEventEncoder INSTANCE = new ImageInfoEventEncoder();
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
        // The final tag, 3, reaches imageInfoBuilder through CodeHelpers.encodeAndClose, which
        // calls withProperty and then build and discards the built descriptor.
        CodeHelpers.encodeAndClose(options3, imageInfoBuilder);
    }
    @Override
    public final void encode(final Object object, final Object obj) {
        PetUtils.ensureNotNull(object);
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj;
        throw null;
    }
}
