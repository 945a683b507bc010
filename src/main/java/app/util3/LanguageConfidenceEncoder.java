/*
 * Provides one shared ObjectEncoder. Its static initializer prepares field descriptors for the
 * names confidence and languageCode, creating ProtobufTag objects numbered 1 and 2 in the order
 * the names appear.
 */
package app.util3;

import androidx.camera.core.impl.M_2;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;
import app.proto.ProtobufTag;

public final class LanguageConfidenceEncoder implements ObjectEncoder {
    public static final LanguageConfidenceEncoder INSTANCE = new LanguageConfidenceEncoder();
    // Field descriptors, each built with its protobuf tag.
    static {
        final FieldDescriptorBuilder confidenceBuilder = FieldDescriptor.a("confidence");
        final ProtobufTag options1 = new ProtobufTag(4);
        options1.tag = 1;
        final FieldDescriptorBuilder languageCodeBuilder = M_2.C(options1, confidenceBuilder, "languageCode");
        final ProtobufTag options2 = new ProtobufTag(4);
        options2.tag = 2;
        // languageCodeBuilder receives tag 2 through CodeHelpers.encodeAndClose, which attaches it
        // with withProperty and builds without keeping the result.
        CodeHelpers.encodeAndClose(options2, languageCodeBuilder);
    }
    @Override
    public final void encode(final Object object, final Object obj) {
        PetUtils.ensureNotNull(object);
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj;
        throw null;
    }
}
