package showcase;

/**
 * A showcase (coach-mark) step shown over a view of the schedule screens; ShowcaseViewItem pairs
 * one with the view it points at. Its callers use no member of it.
 */
public interface Showcase {
}
