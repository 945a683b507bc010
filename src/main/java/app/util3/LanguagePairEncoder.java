/*
 * Singleton writer whose static initializer takes the name "sourceLanguage", passes it with tag 1
 * and the name "targetLanguage" to M_2.C, and hands tag 2 and that result to
 * CodeHelpers.encodeAndClose. Its encode method requires a non-null value and casts the context to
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

public final class LanguagePairEncoder implements ObjectWriter {
    public static final LanguagePairEncoder INSTANCE = new LanguagePairEncoder();

    @Override
    public final void encode(Object value, Object context) {
        PetUtils.requireNonNull(value);
        ObjectWriterContext writerContext = (ObjectWriterContext) context;
        throw null;
    }

    static {
        // field descriptors, tagged in declaration order
        FieldDescriptorBuilder fieldKey = FieldNames.createNameKey("sourceLanguage");
        ProtobufTag builder = new ProtobufTag(4);
        builder.tag = 1;
        fieldKey = M_2.C(builder, fieldKey, "targetLanguage");
        builder = new ProtobufTag(4);
        builder.tag = 2;
        CodeHelpers.encodeAndClose(builder, fieldKey);
    }
}
