package U1;

/** One registered transcoder: from resource class fromClass to class toClass, through transcoder. */
public final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final ResourceTranscoder transcoder;

    public TranscoderEntry(Class from, Class to, ResourceTranscoder transcoder) {
        this.fromClass = from;
        this.toClass = to;
        this.transcoder = transcoder;
    }
}
