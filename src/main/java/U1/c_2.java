package U1;

/** The transcoder for a resource that already has the wanted class: hands it back unchanged. */
public final class c_2 implements a_2 {
    public static final c_2 X = new c_2();

    @Override
    public Object transcode(Object resource) {
        return resource;
    }
}
