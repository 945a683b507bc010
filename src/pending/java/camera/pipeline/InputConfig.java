package camera.pipeline;

/**
 * Input of a processing stage in the capture pipeline: a single {@link H.Edge}
 * along with the input and output formats.
 */
public final class InputConfig {
    public final H.Edge mEdge;
    public final int mInputFormat;
    public final int mOutputFormat;

    /**
     * Creates a new input configuration.
     *
     * @param edge         the input edge
     * @param inputFormat  the input image format
     * @param outputFormat the output image format
     */
    public InputConfig(
            H.Edge edge,
            int inputFormat,
            int outputFormat) {
        mEdge = edge;
        mInputFormat = inputFormat;
        mOutputFormat = outputFormat;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof InputConfig) {
            InputConfig other = (InputConfig) o;
            // mEdge must be non-null, because equals and hashCode both call methods on it.
            return mEdge.equals(other.mEdge)
                    && mInputFormat == other.mInputFormat
                    && mOutputFormat == other.mOutputFormat;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This uses the same multiply-by-1000003-then-xor scheme as OutputConfig, in equals order.
        // The first step gives 1000003 before the edge hash is xored in.
        int h = 1;
        h *= 1000003;
        h ^= mEdge.hashCode();
        h *= 1000003;
        h ^= mInputFormat;
        h *= 1000003;
        h ^= mOutputFormat;
        return h;
    }

    @Override
    public String toString() {
        return "In{"
                + "edge=" + mEdge
                + ", inputFormat=" + mInputFormat
                + ", outputFormat=" + mOutputFormat
                + "}";
    }
}
