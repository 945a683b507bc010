/*
 * Singleton ObjectEncoder for a record with one field, "errorCode". Its descriptor is built once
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

public final class ErrorCodeEncoder implements ObjectEncoder {
  public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

  static {
    FieldDescriptorBuilder errorCodeField = FieldDescriptor.builder("errorCode");
    ProtobufTag errorCodeTag = new ProtobufTag(4);
    errorCodeTag.tag = 1;
    SharedHelpers.finishDescriptor(errorCodeTag, errorCodeField);
  }

  @Override
  public final void encode(Object source, Object target) {
    PetUtils.requireNonNull(source);
    // A target that isn't an ObjectEncoderContext raises ClassCastException here, after the value
    // check.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
