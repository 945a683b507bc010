/*
 * Builds the "optionsType" field descriptor with protobuf tag 1 in its static initializer and
 * exposes one shared INSTANCE; encode passes the value to PetUtils.throwUnsupported and does not
 * return normally.
 */
package app.util3;

import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

import model.builder.FieldDescriptorBuilder;
import app.util.PetUtils;
import app.proto.ProtobufTag;

public final class OptionsTypeEncoder implements ObjectEncoder {
    public static final OptionsTypeEncoder INSTANCE = new OptionsTypeEncoder();

    @Override
    public final void encode(Object value, Object ctx) {
        PetUtils.throwUnsupported(value);
        final ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }

    static {
        FieldDescriptorBuilder builder = FieldDescriptor.builder("optionsType");
        ProtobufTag tag = new ProtobufTag(4);
        // The tag number is set on the ProtobufTag before CodeHelpers.encodeAndClose receives it
        // with the builder.
        tag.tag = 1;
        CodeHelpers.encodeAndClose(tag, builder);
    }
}
