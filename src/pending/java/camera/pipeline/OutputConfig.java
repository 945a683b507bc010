package camera.pipeline;

/**
 * Output of a processing stage in the capture pipeline: an image edge, a request edge
 * and the input/output formats.
 */
public final class OutputConfig {
    /**
     * All four fields are final and are set only by the constructor.
     */
    public final H.Edge mImageEdge;
    public final H.Edge mRequestEdge;
    public final int mInputFormat;
    public final int mOutputFormat;

    /**
     * Creates a new output configuration.
     *
     * @param imageEdge    the image edge
     * @param requestEdge  the request edge
     * @param inputFormat  the input image format
     * @param outputFormat the output image format
     */
    public OutputConfig(
            H.Edge imageEdge,
            H.Edge requestEdge,
            int inputFormat,
            int outputFormat) {
        mImageEdge = imageEdge;
        mRequestEdge = requestEdge;
        mInputFormat = inputFormat;
        mOutputFormat = outputFormat;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof OutputConfig) {
            OutputConfig other = (OutputConfig) o;
            // Both edges are dereferenced, so they must be non-null; a null edge throws
            // NullPointerException here and in hashCode.
            return mImageEdge.equals(other.mImageEdge)
                    && mRequestEdge.equals(other.mRequestEdge)
                    && mInputFormat == other.mInputFormat
                    && mOutputFormat == other.mOutputFormat;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals compares them, so equal configs always hash
        // equally. Each step multiplies by 1000003 and then xors in a field, and int overflow
        // simply wraps. For example, the first step turns 1 into 1000003 before the image edge
        // hash is xored in.
        int h = 1;
        h *= 1000003;
        h ^= mImageEdge.hashCode();
        h *= 1000003;
        h ^= mRequestEdge.hashCode();
        h *= 1000003;
        h ^= mInputFormat;
        h *= 1000003;
        h ^= mOutputFormat;
        return h;
    }

    @Override
    public String toString() {
        // The "Out{" prefix tells these apart from InputConfig's "In{" in logs.
        return "Out{"
                + "imageEdge=" + mImageEdge
                + ", requestEdge=" + mRequestEdge
                + ", inputFormat=" + mInputFormat
                + ", outputFormat=" + mOutputFormat
                + "}";
    }
}
