/*
 * Singleton ObjectEncoder whose class initializer describes logEventKey, eventCount and
 * inferenceDurationStats with tags 1, 2 and 3, the same set as InferenceStatsEncoder. Each
 * chainDescriptor call takes the previous field's tag and builder and returns the builder for the
 * next name. This requires the fields to be declared in order, and SharedHelpers.finishDescriptor
 * completes the final one.
 */
package app.util3;

import androidx.camera.core.impl.ToStringHelper;
import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

public final class LogEventStatsEncoder implements ObjectEncoder {
  public static final LogEventStatsEncoder INSTANCE = new LogEventStatsEncoder();

  static {
    FieldDescriptorBuilder logEventKeyField = FieldDescriptor.builder("logEventKey");
    ProtobufTag logEventKeyTag = new ProtobufTag(4);
    logEventKeyTag.tag = 1;
    FieldDescriptorBuilder eventCountField =
        ToStringHelper.chainDescriptor(logEventKeyTag, logEventKeyField, "eventCount");
    ProtobufTag eventCountTag = new ProtobufTag(4);
    eventCountTag.tag = 2;
    FieldDescriptorBuilder inferenceDurationStatsField =
        ToStringHelper.chainDescriptor(eventCountTag, eventCountField, "inferenceDurationStats");
    ProtobufTag inferenceDurationStatsTag = new ProtobufTag(4);
    inferenceDurationStatsTag.tag = 3;
    SharedHelpers.finishDescriptor(inferenceDurationStatsTag, inferenceDurationStatsField);
  }

  @Override
  public final void encode(Object inferenceLogEventStatsWithLogEvent, Object target) {
    PetUtils.requireNonNull(inferenceLogEventStatsWithLogEvent);
    // Any target other than an ObjectEncoderContext raises ClassCastException at this cast.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
