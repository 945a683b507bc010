/*
 * Provides one shared ObjectEncoder. Its static initializer prepares field descriptors for
 * numSamples, errorCode and metricResults, creating ProtobufTag objects numbered 1 to 3 in the
 * order the names appear.
 */
package app.util3;

import androidx.camera.core.impl.M_2;
import app.util.PetUtils;
import model.builder.FieldDescriptorBuilder;
import model.descriptor.FieldDescriptor;
import model.descriptor.ObjectEncoder;
import model.descriptor.ObjectEncoderContext;
import app.proto.ProtobufTag;

public final class MetricsSampleEncoder implements ObjectEncoder {
    public static final MetricsSampleEncoder INSTANCE;
    // Field descriptors, each built with its protobuf tag.
    static {
        // INSTANCE is assigned first inside the static block, so it is set before any descriptor
        // builder is created.
        INSTANCE = new MetricsSampleEncoder();
        final FieldDescriptorBuilder numSamplesBuilder = FieldDescriptor.a("numSamples");
        final ProtobufTag options1 = new ProtobufTag(4);
        options1.tag = 1;
        final FieldDescriptorBuilder errorCodeBuilder = M_2.C(options1, numSamplesBuilder, "errorCode");
        final ProtobufTag options2 = new ProtobufTag(4);
        options2.tag = 2;
        final FieldDescriptorBuilder metricResultsBuilder = M_2.C(options2, errorCodeBuilder, "metricResults");
        final ProtobufTag options3 = new ProtobufTag(4);
        options3.tag = 3;
        // metricResultsBuilder receives tag 3 through CodeHelpers.encodeAndClose, which attaches
        // it with withProperty and builds without keeping the result.
        CodeHelpers.encodeAndClose(options3, metricResultsBuilder);
    }
    @Override
    public final void encode(final Object object, final Object obj) {
        PetUtils.ensureNotNull(object);
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj;
        throw null;
    }
}
