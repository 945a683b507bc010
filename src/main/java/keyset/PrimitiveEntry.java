package keyset;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;

/**
 * One key of a primitive set: its primitives, the output prefix that marks what it produced
 * (identifier), its status and prefix type, its id and type URL, and the parsed key.
 */
public final class PrimitiveEntry {
    public final Object fullPrimitive;
    public final Object primitive;
    public final byte[] identifier;
    public final KeyStatusType status;
    public final OutputPrefixType outputPrefixType;
    public final int keyId;
    public final String keyTypeUrl;
    public final Key key;

    public PrimitiveEntry(final Object fullPrimitive, final Object primitive, final byte[] identifier, final KeyStatusType status, final OutputPrefixType outputPrefixType, final int keyId, final String keyTypeUrl, final Key key) {
        this.fullPrimitive = fullPrimitive;
        this.primitive = primitive;
        this.identifier = identifier;
        this.status = status;
        this.outputPrefixType = outputPrefixType;
        this.keyId = keyId;
        this.keyTypeUrl = keyTypeUrl;
        this.key = key;
    }
}
