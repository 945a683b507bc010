package app.sdt.settings;

/**
 * A marker type with no methods. The component returned by g() is cast to it during injection.
 */
public interface HiltComponentHolder {
}
