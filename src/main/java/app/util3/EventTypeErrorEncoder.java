/*
 * Provides one shared ObjectEncoder. Its static initializer prepares field descriptors for the
 * names eventType and errorCode, creating ProtobufTag objects numbered 1 and 2 in the order the
 * names appear.
 */
package app.util3;

import androidx.camera.core.impl.M_2;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;
import app.proto.ProtobufTag;

public final class EventTypeErrorEncoder implements ObjectEncoder {
    public static final EventTypeErrorEncoder INSTANCE = new EventTypeErrorEncoder();
    // Field descriptors, each built with its protobuf tag.
    static {
        final FieldDescriptorBuilder eventTypeBuilder = FieldDescriptor.a("eventType");
        final ProtobufTag options1 = new ProtobufTag(4);
        options1.tag = 1;
        final FieldDescriptorBuilder errorCodeBuilder = M_2.C(options1, eventTypeBuilder, "errorCode");
        final ProtobufTag options2 = new ProtobufTag(4);
        options2.tag = 2;
        // errorCodeBuilder receives tag 2 through CodeHelpers.encodeAndClose, which attaches it
        // with withProperty and builds without keeping the result.
        CodeHelpers.encodeAndClose(options2, errorCodeBuilder);
    }
    @Override
    public final void encode(final Object object, final Object obj) {
        PetUtils.ensureNotNull(object);
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj;
        throw null;
    }
}
