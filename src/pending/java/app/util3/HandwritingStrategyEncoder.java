/*
 * Singleton ObjectEncoder whose class initializer describes two fields,
 * handwritingRecognitionStrategy with tag 1 and recognitionSchedulingStrategy with tag 2.
 * chainDescriptor takes the first field's tag and builder and returns the builder for the second
 * name. SharedHelpers.finishDescriptor then completes the second field.
 */
package app.util3;

import androidx.camera.core.impl.ToStringHelper;
import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

public final class HandwritingStrategyEncoder implements ObjectEncoder {
  public static final HandwritingStrategyEncoder INSTANCE = new HandwritingStrategyEncoder();

  static {
    FieldDescriptorBuilder recognitionStrategyField =
        FieldDescriptor.builder("handwritingRecognitionStrategy");
    ProtobufTag recognitionStrategyTag = new ProtobufTag(4);
    recognitionStrategyTag.tag = 1;
    FieldDescriptorBuilder schedulingStrategyField =
        ToStringHelper.chainDescriptor(
            recognitionStrategyTag, recognitionStrategyField, "recognitionSchedulingStrategy");
    ProtobufTag schedulingStrategyTag = new ProtobufTag(4);
    schedulingStrategyTag.tag = 2;
    SharedHelpers.finishDescriptor(schedulingStrategyTag, schedulingStrategyField);
  }

  @Override
  public final void encode(Object handwritingRecognitionStrategyProto, Object target) {
    PetUtils.requireNonNull(handwritingRecognitionStrategyProto);
    // Any target other than an ObjectEncoderContext raises ClassCastException at this cast.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
