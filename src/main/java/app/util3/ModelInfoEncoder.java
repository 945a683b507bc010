/*
 * Singleton writer for nine fields: the static initializer starts from the name "name" and folds
 * in "version", "source", "uri", "hash", "modelType", "size", "hasLabelMap" and "isManifestModel"
 * one at a time through M_2.C, each with a fresh ProtobufTag. Tags rise by one per step, from 1 to
 * 9, and the ninth goes with the final result to CodeHelpers.encodeAndClose. Its encode method
 * requires a non-null value and casts the context to ObjectWriterContext.
 */
package app.util3;

import androidx.camera.core.impl.M_2;
import model.builder.FieldDescriptorBuilder;
import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.descriptor.FieldNames;
import model.descriptor.ObjectWriter;
import model.descriptor.ObjectWriterContext;

public final class ModelInfoEncoder implements ObjectWriter {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    @Override
    public final void encode(Object value, Object context) {
        PetUtils.requireNonNull(value);
        ObjectWriterContext writerContext = (ObjectWriterContext) context;
        throw null;
    }

    static {
        // field descriptors, tagged in declaration order
        FieldDescriptorBuilder fieldKey = FieldNames.createNameKey("name");
        ProtobufTag builder = new ProtobufTag(4);
        builder.tag = 1;
        fieldKey = M_2.C(builder, fieldKey, "version");
        builder = new ProtobufTag(4);
        builder.tag = 2;
        fieldKey = M_2.C(builder, fieldKey, "source");
        builder = new ProtobufTag(4);
        builder.tag = 3;
        fieldKey = M_2.C(builder, fieldKey, "uri");
        builder = new ProtobufTag(4);
        builder.tag = 4;
        fieldKey = M_2.C(builder, fieldKey, "hash");
        builder = new ProtobufTag(4);
        builder.tag = 5;
        fieldKey = M_2.C(builder, fieldKey, "modelType");
        builder = new ProtobufTag(4);
        builder.tag = 6;
        fieldKey = M_2.C(builder, fieldKey, "size");
        builder = new ProtobufTag(4);
        builder.tag = 7;
        fieldKey = M_2.C(builder, fieldKey, "hasLabelMap");
        builder = new ProtobufTag(4);
        builder.tag = 8;
        fieldKey = M_2.C(builder, fieldKey, "isManifestModel");
        builder = new ProtobufTag(4);
        builder.tag = 9;
        // The closing tag, 9, is the number after the last one used in the chain, so inserting a
        // field shifts it and every tag after the insertion point.
        CodeHelpers.encodeAndClose(builder, fieldKey);
    }
}
