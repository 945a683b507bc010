/*
 * Encoder singleton for a message with one field, errorCode, at tag 1. The static block runs once
 * when the class loads and builds that field's descriptor. encode first passes its object to
 * TypeChecks.verify and then treats the context as an ObjectEncoderContext.
 */
package app.util3;

import model.builder.FieldDescriptorBuilder;
import checks.TypeChecks;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;
import app.proto.ProtobufTag;

public final class ErrorCodeEncoder2 implements ObjectEncoder {
    public static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();

    // Builds the field descriptor with tag 1
    static {
        FieldDescriptorBuilder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtobufTag errorCodeTag = new ProtobufTag(4);
        errorCodeTag.tag = 1;
        CodeHelpers.encodeAndClose(errorCodeTag, errorCodeBuilder);
    }

    @Override // model.descriptor.ObjectEncoder
    public final void encode(Object obj, Object context) {
        TypeChecks.verify(obj);
        // The context must be an ObjectEncoderContext; any other type makes this cast fail with a
        // ClassCastException.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
