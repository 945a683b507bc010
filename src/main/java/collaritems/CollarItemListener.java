package collaritems;

/**
 * Hears the taps on the LTE home screen's collar list (ClickHandler kinds 12 and 13 hand them to
 * the LteHomeFragment that implements it).
 */
public interface CollarItemListener {
}
