/*
 * Builds a two-field descriptor chain once, during class initialization, and exposes a single
 * shared encoder. Its encode method checks the source object and then casts the target to
 * ObjectEncoderContext.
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
 * Encoder for "errorCode" with tag 1 and "options" with tag 2.
 */
public final class OptionsEncoder implements ObjectEncoder {
  public static final OptionsEncoder INSTANCE = new OptionsEncoder();

  static {
    FieldDescriptorBuilder errorCodeField = FieldDescriptor.builder("errorCode");
    ProtobufTag errorCodeTag = new ProtobufTag(4);
    errorCodeTag.tag = 1;
    // The chained call pairs tag 1 with "errorCode" before moving on to "options".
    FieldDescriptorBuilder optionsField =
        ToStringHelper.chainDescriptor(errorCodeTag, errorCodeField, "options");
    ProtobufTag optionsTag = new ProtobufTag(4);
    optionsTag.tag = 2;
    // The options tag must be set to 2 before this call, because this call closes the chain with
    // that tag.
    SharedHelpers.finishDescriptor(optionsTag, optionsField);
  }

  @Override
  public final void encode(Object pipelineConfigurationsProto, Object target) {
    PetUtils.requireNonNull(pipelineConfigurationsProto);
    // A target that is not an ObjectEncoderContext throws a ClassCastException here, while a null
    // target passes the cast.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
