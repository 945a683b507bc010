/*
 * Registers a four-name descriptor chain once, when the class is initialized, and provides one
 * shared encoder instance. Each tag is set on its own ProtobufTag before that object is passed on,
 * so the order of the statements fixes which name gets which number. The encode method checks the
 * source object and casts the target.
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
 * Encoder for four fields, tagged 1 to 4 in the chained order shown.
 */
public final class InferenceLogEventEncoder2 implements ObjectEncoder {
  public static final InferenceLogEventEncoder2 INSTANCE = new InferenceLogEventEncoder2();

  static {
    FieldDescriptorBuilder commonLogEventField = FieldDescriptor.builder("inferenceCommonLogEvent");
    ProtobufTag commonLogEventTag = new ProtobufTag(4);
    commonLogEventTag.tag = 1;
    // Tag 1, set just above, goes into this call together with the "inferenceCommonLogEvent"
    // builder, and the call returns the builder for "imageInfo".
    FieldDescriptorBuilder imageInfoField =
        ToStringHelper.chainDescriptor(commonLogEventTag, commonLogEventField, "imageInfo");
    ProtobufTag imageInfoTag = new ProtobufTag(4);
    imageInfoTag.tag = 2;
    // "errorCode" gets tag 3 here, unlike the single-field encoders where it gets tag 1.
    FieldDescriptorBuilder errorCodeField =
        ToStringHelper.chainDescriptor(imageInfoTag, imageInfoField, "errorCode");
    ProtobufTag errorCodeTag = new ProtobufTag(4);
    errorCodeTag.tag = 3;
    // This is the same step for "params": tag 3 and the errorCode builder go in, and the params
    // builder comes out.
    FieldDescriptorBuilder paramsField =
        ToStringHelper.chainDescriptor(errorCodeTag, errorCodeField, "params");
    ProtobufTag paramsTag = new ProtobufTag(4);
    paramsTag.tag = 4;
    // "params" gets tag 4 and closes the chain.
    SharedHelpers.finishDescriptor(paramsTag, paramsField);
  }

  @Override
  public final void encode(Object logEvent, Object target) {
    PetUtils.requireNonNull(logEvent);
    // A target of any other type fails here with a ClassCastException, while a null target passes
    // the cast.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
