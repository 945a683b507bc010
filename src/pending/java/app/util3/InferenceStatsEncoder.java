/*
 * Singleton ObjectEncoder whose class initializer describes three fields in tag order: logEventKey
 * as 1, eventCount as 2 and inferenceDurationStats as 3. Each chainDescriptor call turns the
 * previous tag and builder into the builder for the next name. The last field is completed by
 * SharedHelpers.finishDescriptor. LogEventStatsEncoder builds the same three descriptors.
 */
package app.util3;

import androidx.camera.core.impl.ToStringHelper;
import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

public final class InferenceStatsEncoder implements ObjectEncoder {
  public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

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
  public final void encode(Object statsWithLogEvent, Object target) {
    PetUtils.requireNonNull(statsWithLogEvent);
    // Any target other than an ObjectEncoderContext raises ClassCastException at this cast.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
