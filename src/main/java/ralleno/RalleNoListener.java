package ralleno;

/**
 * The listener of the fence builder's control bar. The fence screen sets its FenceDragBinder, and
 * the bar's actions reach the fragment and the map through it.
 */
public interface RalleNoListener {
}
