package wrappers;

/** Holds a target together with the kind of work it is wrapped for. */
public final class Wrapper {
    public final int kind;
    public final Object target;

    public Wrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
