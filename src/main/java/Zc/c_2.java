package Zc;

/** Timber under its short compiled name: a is its Forest, which logs to the trees of app.logging.Forest. */
public final class c_2 {
    public static final a_2 a = new a_2();

    private c_2() {
    }
}
