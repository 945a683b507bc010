package app.ui.widget;

/** What a TextLabel draws for: its drawable state, and a refresh once the label's size changed. */
public interface StatefulView {
    int[] getState();

    void refresh();

    boolean onStateChange(int[] state);
}
