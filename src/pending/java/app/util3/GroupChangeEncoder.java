/*
 * Singleton ObjectEncoder whose class initializer describes three fields, totalGroups, addedGroups
 * and removedGroups, with tags 1, 2 and 3. Each chainDescriptor call takes the previous field's
 * tag and builder and returns the builder for the next name. Fields are therefore declared in tag
 * order, and the last one is completed by SharedHelpers.finishDescriptor.
 */
package app.util3;

import androidx.camera.core.impl.ToStringHelper;
import app.proto.ProtobufTag;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;

public final class GroupChangeEncoder implements ObjectEncoder {
  public static final GroupChangeEncoder INSTANCE = new GroupChangeEncoder();

  static {
    FieldDescriptorBuilder totalGroupsField = FieldDescriptor.builder("totalGroups");
    ProtobufTag totalGroupsTag = new ProtobufTag(4);
    totalGroupsTag.tag = 1;
    FieldDescriptorBuilder addedGroupsField =
        ToStringHelper.chainDescriptor(totalGroupsTag, totalGroupsField, "addedGroups");
    ProtobufTag addedGroupsTag = new ProtobufTag(4);
    addedGroupsTag.tag = 2;
    FieldDescriptorBuilder removedGroupsField =
        ToStringHelper.chainDescriptor(addedGroupsTag, addedGroupsField, "removedGroups");
    ProtobufTag removedGroupsTag = new ProtobufTag(4);
    removedGroupsTag.tag = 3;
    SharedHelpers.finishDescriptor(removedGroupsTag, removedGroupsField);
  }

  @Override
  public final void encode(Object graphicsEntityUpdateValue, Object target) {
    PetUtils.requireNonNull(graphicsEntityUpdateValue);
    // Any target other than an ObjectEncoderContext raises ClassCastException at this cast.
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
    throw null;
  }
}
