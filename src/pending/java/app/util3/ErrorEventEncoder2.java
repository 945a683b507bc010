/*
 * Builds a three-field descriptor chain once, when the class is initialized, and exposes one
 * shared encoder whose encode method checks its source and casts its target to
 * ObjectEncoderContext. Each name gets a fresh ProtobufTag, whose tag is set before that tag and
 * its builder are passed to the next chain or finish call. The order of the statements therefore
 * decides which name gets which number.
 */
package app.util3;

import androidx.camera.core.impl.ToStringHelper;
import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

/**
 * Encoder for "errorCode", "imageInfo" and "isColdCall", tagged 1, 2 and 3 in that order.
 */
public final class ErrorEventEncoder2 implements ObjectEncoder {
  /**
   * This instance is created before the static block runs, because static initializers execute in
   * the order they appear in the source.
   */
  public static final ErrorEventEncoder2 INSTANCE = new ErrorEventEncoder2();

  static {
    FieldDescriptorBuilder errorCodeField = FieldDescriptor.builder("errorCode");
    ProtobufTag errorCodeTag = new ProtobufTag(4);
    errorCodeTag.tag = 1;
    FieldDescriptorBuilder imageInfoField =
        ToStringHelper.chainDescriptor(errorCodeTag, errorCodeField, "imageInfo");
    ProtobufTag imageInfoTag = new ProtobufTag(4);
    imageInfoTag.tag = 2;
    FieldDescriptorBuilder isColdCallField =
        ToStringHelper.chainDescriptor(imageInfoTag, imageInfoField, "isColdCall");
    ProtobufTag isColdCallTag = new ProtobufTag(4);
    isColdCallTag.tag = 3;
    SharedHelpers.finishDescriptor(isColdCallTag, isColdCallField);
  }

  @Override
  public final void encode(Object clickGroup, Object target) {
    PetUtils.requireNonNull(clickGroup);
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
