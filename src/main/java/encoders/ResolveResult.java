package encoders;

/** Outcome of choosing between a local and a remote version: the two counts and the side picked (-1 local, 1 remote, 0 none). */
public final class ResolveResult {
    public int leftCount;
    public int rightCount;
    public int status;
}
