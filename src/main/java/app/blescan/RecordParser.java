package app.blescan;

/**
 * The advertising record of a scan hit, kept as the raw bytes the device advertised
 * (FenceParcelableCreator kind 22 parses it from the parcelled bytes with parse).
 */
public final class RecordParser {
    public final byte[] bytes;

    public RecordParser(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Null bytes give no record. */
    public static RecordParser parse(byte[] bytes) {
        return bytes != null ? new RecordParser(bytes) : null;
    }
}
