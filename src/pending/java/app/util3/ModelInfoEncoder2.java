/*
 * Singleton ObjectEncoder whose class initializer describes three fields, modelType, isSuccessful
 * and modelName, with tags 1, 2 and 3. chainDescriptor passes each field's tag and builder forward
 * and returns the builder for the next name. SharedHelpers.finishDescriptor completes the last
 * field, modelName.
 */
package app.util3;

import androidx.camera.core.impl.ToStringHelper;
import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

public final class ModelInfoEncoder2 implements ObjectEncoder {
  public static final ModelInfoEncoder2 INSTANCE = new ModelInfoEncoder2();

  static {
    FieldDescriptorBuilder modelTypeField = FieldDescriptor.builder("modelType");
    ProtobufTag modelTypeTag = new ProtobufTag(4);
    modelTypeTag.tag = 1;
    FieldDescriptorBuilder isSuccessfulField =
        ToStringHelper.chainDescriptor(modelTypeTag, modelTypeField, "isSuccessful");
    ProtobufTag isSuccessfulTag = new ProtobufTag(4);
    isSuccessfulTag.tag = 2;
    FieldDescriptorBuilder modelNameField =
        ToStringHelper.chainDescriptor(isSuccessfulTag, isSuccessfulField, "modelName");
    ProtobufTag modelNameTag = new ProtobufTag(4);
    modelNameTag.tag = 3;
    SharedHelpers.finishDescriptor(modelNameTag, modelNameField);
  }

  @Override
  public final void encode(Object clickGroup, Object target) {
    PetUtils.requireNonNull(clickGroup);
    // Any target other than an ObjectEncoderContext raises ClassCastException at this cast.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
