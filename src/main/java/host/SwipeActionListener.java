package host;

/**
 * What SwipeItemCallback needs to act on a row held open: the screen that runs the action
 * (owner) and the list adapter the row belongs to (navigator).
 */
public class SwipeActionListener {
    public final ActionHost owner;
    public final Object navigator;

    public SwipeActionListener(ActionHost owner, Object navigator) {
        this.owner = owner;
        this.navigator = navigator;
    }
}
