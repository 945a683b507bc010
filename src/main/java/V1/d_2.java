package V1;

import app.image.codec.ResourceEncoder;

/** One registered encoder: writes data of class a (or a subclass) through b. */
public final class d_2 {
    public final Class a;
    public final ResourceEncoder b;

    public d_2(Class dataClass, ResourceEncoder encoder) {
        this.a = dataClass;
        this.b = encoder;
    }
}
