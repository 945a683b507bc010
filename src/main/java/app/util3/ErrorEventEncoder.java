/*
 * Singleton writer whose static initializer runs the names "options", "errorCode" and "durationMs"
 * through M_2.C with tags numbered 1 to 3, then passes the last tag and the final result to
 * CodeHelpers.encodeAndClose. The encode method rejects a null value through PetUtils and treats
 * its context as an ObjectWriterContext.
 */
package app.util3;

import androidx.camera.core.impl.M_2;
import model.builder.FieldDescriptorBuilder;
import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.descriptor.FieldNames;
import model.descriptor.ObjectWriter;
import model.descriptor.ObjectWriterContext;

public final class ErrorEventEncoder implements ObjectWriter {
    /**
     * Shared instance; the class keeps no other fields, so one object serves every call.
     */
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    @Override
    public final void encode(Object value, Object context) {
        PetUtils.requireNonNull(value);
        ObjectWriterContext writerContext = (ObjectWriterContext) context;
        throw null;
    }

    static {
        // field descriptors, tagged in declaration order
        FieldDescriptorBuilder nameKey = FieldNames.createNameKey("options");
        ProtobufTag withTag = new ProtobufTag(4);
        withTag.tag = 1;
        nameKey = M_2.C(withTag, nameKey, "errorCode");
        withTag = new ProtobufTag(4);
        withTag.tag = 2;
        FieldDescriptorBuilder addField = M_2.C(withTag, nameKey, "durationMs");
        ProtobufTag lastTag = new ProtobufTag(4);
        lastTag.tag = 3;
        CodeHelpers.encodeAndClose(
                lastTag,
                addField);
    }
}
