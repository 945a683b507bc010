package app.proto;

/**
 * The protobuf options of one encoded field: its tag number and its integer encoding.
 */
public final class ProtobufTag {
    public final int encoding;
    public int tag;

    public ProtobufTag(int encoding) {
        this.encoding = encoding;
    }
}
