/*
 * Three shared Screen instances, Idle, Loading and Done, with no fields; without an equals
 * override they differ only by identity.
 */
package app.lambdas;

public final class SimpleViewState
implements Screen {
    public static final SimpleViewState Done;
    public static final SimpleViewState Idle;
    public static final SimpleViewState Loading;

    static {
        SimpleViewState simpleViewState;
        Idle = simpleViewState = new SimpleViewState();
        Loading = simpleViewState = new SimpleViewState();
        Done = simpleViewState = new SimpleViewState();
    }

}
