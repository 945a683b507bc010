/*
 * Builds a one-field descriptor once, during class initialization, and exposes a single shared
 * encoder whose encode method checks the source and casts the target to ObjectEncoderContext.
 */
package app.util3;

import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

/**
 * Single-field encoder: "userSelectedArea" with tag 1.
 */
public final class UserSelectedAreaEncoder implements ObjectEncoder {
  /**
   * This instance is created before the static block runs, because static initializers execute in
   * the order they appear in the source.
   */
  public static final UserSelectedAreaEncoder INSTANCE = new UserSelectedAreaEncoder();

  static {
    FieldDescriptorBuilder userSelectedAreaField = FieldDescriptor.builder("userSelectedArea");
    ProtobufTag userSelectedAreaTag = new ProtobufTag(4);
    userSelectedAreaTag.tag = 1;
    // No chaining is needed for one field, so finishDescriptor closes it directly.
    SharedHelpers.finishDescriptor(userSelectedAreaTag, userSelectedAreaField);
  }

  @Override
  public final void encode(Object photo, Object target) {
    PetUtils.requireNonNull(photo);
    // Any target of another type throws a ClassCastException at this cast.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
