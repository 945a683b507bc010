/*
 * Singleton writer whose static initializer starts from the name "maxResults", passes it with tag
 * 1 and the name "modelType" to M_2.C, and gives tag 2 plus that result to
 * CodeHelpers.encodeAndClose. The encode method requires a non-null value and casts its context to
 * ObjectWriterContext.
 */
package app.util3;

import androidx.camera.core.impl.M_2;
import model.builder.FieldDescriptorBuilder;
import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.descriptor.FieldNames;
import model.descriptor.ObjectWriter;
import model.descriptor.ObjectWriterContext;

public final class ModelOptionsEncoder implements ObjectWriter {
    public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();

    @Override
    public final void encode(Object value, Object context) {
        PetUtils.requireNonNull(value);
        ObjectWriterContext writerContext = (ObjectWriterContext) context;
        throw null;
    }

    static {
        // field descriptors, tagged in declaration order
        FieldDescriptorBuilder fieldKey = FieldNames.createNameKey("maxResults");
        ProtobufTag builder = new ProtobufTag(4);
        builder.tag = 1;
        fieldKey = M_2.C(builder, fieldKey, "modelType");
        builder = new ProtobufTag(4);
        builder.tag = 2;
        CodeHelpers.encodeAndClose(builder, fieldKey);
    }
}
