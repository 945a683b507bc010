/*
 * Encoder singleton for a log event record with logEventKey, eventCount and inferenceDurationStats
 * at tags 1, 2 and 3. When the class loads, the static block builds the descriptors in sequence.
 * Each tag and builder pair goes into a helper that yields the next field's builder, and the final
 * pair closes the chain through CodeHelpers.encodeAndClose. encode verifies its object and casts
 * the context to ObjectEncoderContext.
 */
package app.util3;

import model.builder.FieldDescriptorBuilder;
import checks.TypeChecks;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;
import app.proto.ProtobufTag;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    // Builds the field descriptors with their tags 1 to 3
    static {
        FieldDescriptorBuilder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        ProtobufTag logEventKeyTag = new ProtobufTag(4);
        logEventKeyTag.tag = 1;
        // eventCount's builder comes out of the call that takes logEventKey's completed tag, so
        // reordering these lines changes which field gets which tag.
        FieldDescriptorBuilder eventCountBuilder = androidx.camera.core.impl.M_2.C(logEventKeyTag, logEventKeyBuilder, "eventCount");
        ProtobufTag eventCountTag = new ProtobufTag(4);
        eventCountTag.tag = 2;
        FieldDescriptorBuilder durationStatsBuilder = androidx.camera.core.impl.M_2.C(eventCountTag, eventCountBuilder, "inferenceDurationStats");
        ProtobufTag durationStatsTag = new ProtobufTag(4);
        durationStatsTag.tag = 3;
        CodeHelpers.encodeAndClose(durationStatsTag, durationStatsBuilder);
    }

    @Override // model.descriptor.ObjectEncoder
    public final void encode(Object obj, Object context) {
        TypeChecks.verify(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
