package model.keys;

/** A named key of the given kind. */
public final class Key {
    public final int kind;
    public final String name;

    public Key(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
