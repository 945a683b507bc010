/*
 * Provides one shared ObjectEncoder. Its static initializer prepares field descriptors for
 * inferenceCommonLogEvent, options, identifyLanguageResult and identifyPossibleLanguagesResult,
 * creating ProtobufTag objects numbered 1 to 4 in the order the names appear.
 */
package app.util3;

import androidx.camera.core.impl.M_2;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;
import app.proto.ProtobufTag;
import app.util.PetUtils;

public final class LanguageIdResultEncoder implements ObjectEncoder {
    /**
     * Initialized before the static block, because static initializers execute in source order.
     */
    public static final LanguageIdResultEncoder INSTANCE = new LanguageIdResultEncoder();
    // Field descriptors, each built with its protobuf tag.
    static {
        final FieldDescriptorBuilder eventBuilder = FieldDescriptor.a("inferenceCommonLogEvent");
        final ProtobufTag options1 = new ProtobufTag(4);
        options1.tag = 1;
        final FieldDescriptorBuilder optionsBuilder = M_2.C(options1, eventBuilder, "options");
        final ProtobufTag options2 = new ProtobufTag(4);
        options2.tag = 2;
        final FieldDescriptorBuilder resultBuilder = M_2.C(options2, optionsBuilder, "identifyLanguageResult");
        final ProtobufTag options3 = new ProtobufTag(4);
        options3.tag = 3;
        final FieldDescriptorBuilder possibleResultBuilder = M_2.C(options3, resultBuilder, "identifyPossibleLanguagesResult");
        final ProtobufTag options4 = new ProtobufTag(4);
        options4.tag = 4;
        // possibleResultBuilder, the last in the chain, receives tag 4 through
        // CodeHelpers.encodeAndClose, which attaches it with withProperty and builds without
        // keeping the result.
        CodeHelpers.encodeAndClose(options4, possibleResultBuilder);
    }
    @Override
    public final void encode(final Object object, final Object obj) {
        PetUtils.ensureNotNull(object);
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj;
        throw null;
    }
}
