/*
 * Builds a single-field descriptor once, when the class is initialized, and exposes one shared
 * encoder instance. Its encode method checks the source and casts the target.
 */
package app.util3;

import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

/**
 * Single-field encoder: "errorCode" with tag 1.
 */
public final class StatusEncoder implements ObjectEncoder {
  public static final StatusEncoder INSTANCE = new StatusEncoder();

  static {
    FieldDescriptorBuilder errorCodeField = FieldDescriptor.builder("errorCode");
    ProtobufTag errorCodeTag = new ProtobufTag(4);
    errorCodeTag.tag = 1;
    // A single field is closed directly with its tag and builder, with no chaining step.
    SharedHelpers.finishDescriptor(errorCodeTag, errorCodeField);
  }

  @Override
  public final void encode(Object photoCopyFailReasonProto, Object target) {
    // Null input is rejected before the target is cast.
    PetUtils.requireNonNull(photoCopyFailReasonProto);
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
