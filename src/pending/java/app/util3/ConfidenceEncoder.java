/*
 * Singleton ObjectEncoder for a record with one field, "confidence". Its descriptor is built once
 * during class initialization, after INSTANCE is assigned, with tag 1 and completed by
 * SharedHelpers.finishDescriptor.
 */
package app.util3;

import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

public final class ConfidenceEncoder implements ObjectEncoder {
  public static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();

  static {
    FieldDescriptorBuilder confidenceField = FieldDescriptor.builder("confidence");
    ProtobufTag confidenceTag = new ProtobufTag(4);
    confidenceTag.tag = 1;
    SharedHelpers.finishDescriptor(confidenceTag, confidenceField);
  }

  @Override
  public final void encode(Object confidence, Object target) {
    PetUtils.requireNonNull(confidence);
    // A target that isn't an ObjectEncoderContext raises ClassCastException here, after the value
    // check.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
