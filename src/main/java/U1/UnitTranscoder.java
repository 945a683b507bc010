package U1;

/** The transcoder for a resource that already has the wanted class: hands it back unchanged. */
public final class UnitTranscoder implements ResourceTranscoder {
    public static final UnitTranscoder INSTANCE = new UnitTranscoder();

    @Override
    public Object transcode(Object resource) {
        return resource;
    }
}
