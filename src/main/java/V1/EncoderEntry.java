package V1;

import app.image.codec.ResourceEncoder;

/** One registered encoder: writes data of class dataClass (or a subclass) through encoder. */
public final class EncoderEntry {
    public final Class dataClass;
    public final ResourceEncoder encoder;

    public EncoderEntry(Class dataClass, ResourceEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
