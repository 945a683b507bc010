/*
 * Encoder singleton for three fields, languageOption, isUsingLegacyApi and sdkVersion, tagged 3, 4
 * and 5. No field in this descriptor uses tag 1 or 2. The static initializer runs once at class
 * load. It chains each finished tag and builder into a helper that returns the next field's
 * builder, and the last pair goes to CodeHelpers.encodeAndClose. encode verifies its object and
 * casts the context.
 */
package app.util3;

import model.builder.FieldDescriptorBuilder;
import checks.TypeChecks;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;
import app.proto.ProtobufTag;

public final class LanguageOptionEncoder implements ObjectEncoder {
    public static final LanguageOptionEncoder INSTANCE = new LanguageOptionEncoder();

    // Builds the field descriptors with their tags 3 to 5
    static {
        FieldDescriptorBuilder languageOptionBuilder = FieldDescriptor.builder("languageOption");
        ProtobufTag languageOptionTag = new ProtobufTag(4);
        languageOptionTag.tag = 3;
        // The tag is set to 3 before this hand-off, so the helper receives languageOption already
        // numbered while it opens the builder for isUsingLegacyApi.
        FieldDescriptorBuilder legacyApiBuilder = androidx.camera.core.impl.M_2.C(languageOptionTag, languageOptionBuilder, "isUsingLegacyApi");
        ProtobufTag legacyApiTag = new ProtobufTag(4);
        legacyApiTag.tag = 4;
        FieldDescriptorBuilder sdkVersionBuilder = androidx.camera.core.impl.M_2.C(legacyApiTag, legacyApiBuilder, "sdkVersion");
        ProtobufTag sdkVersionTag = new ProtobufTag(4);
        sdkVersionTag.tag = 5;
        CodeHelpers.encodeAndClose(sdkVersionTag, sdkVersionBuilder);
    }

    @Override // model.descriptor.ObjectEncoder
    public final void encode(Object obj, Object context) {
        TypeChecks.verify(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
