package U1;

/** One registered transcoder: from resource class a to class b, through c. */
public final class b_2 {
    public final Class a;
    public final Class b;
    public final a_2 c;

    public b_2(Class from, Class to, a_2 transcoder) {
        this.a = from;
        this.b = to;
        this.c = transcoder;
    }
}
