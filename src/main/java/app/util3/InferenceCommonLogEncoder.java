/*
 * Encoder singleton for a three-field log record: inferenceCommonLogEvent, imageInfo and
 * recognizerOptions, at tags 1, 2 and 3. The static initializer runs once at class load and builds
 * the descriptors as a chain. Each field's finished tag goes with its builder into a helper, which
 * returns the builder for the next field name. The last pair goes to CodeHelpers.encodeAndClose.
 * encode verifies its object and casts the context to ObjectEncoderContext.
 */
package app.util3;

import model.builder.FieldDescriptorBuilder;
import checks.TypeChecks;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;
import app.proto.ProtobufTag;

public final class InferenceCommonLogEncoder implements ObjectEncoder {
    public static final InferenceCommonLogEncoder INSTANCE = new InferenceCommonLogEncoder();

    // Builds the field descriptors with their tags 1 to 3
    static {
        FieldDescriptorBuilder eventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtobufTag eventTag = new ProtobufTag(4);
        eventTag.tag = 1;
        // The tag number is assigned before the ProtobufTag is handed over with its builder, so
        // tags pair with fields in declaration order: 1 here, then 2 and 3 below.
        FieldDescriptorBuilder imageInfoBuilder = androidx.camera.core.impl.M_2.C(eventTag, eventBuilder, "imageInfo");
        ProtobufTag imageInfoTag = new ProtobufTag(4);
        imageInfoTag.tag = 2;
        FieldDescriptorBuilder recognizerOptionsBuilder = androidx.camera.core.impl.M_2.C(imageInfoTag, imageInfoBuilder, "recognizerOptions");
        ProtobufTag recognizerOptionsTag = new ProtobufTag(4);
        recognizerOptionsTag.tag = 3;
        CodeHelpers.encodeAndClose(recognizerOptionsTag, recognizerOptionsBuilder);
    }

    @Override // model.descriptor.ObjectEncoder
    public final void encode(Object obj, Object context) {
        TypeChecks.verify(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
