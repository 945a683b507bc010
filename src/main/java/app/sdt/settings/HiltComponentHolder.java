package app.sdt.settings;

/**
 * A marker type with no methods. The component returned by generatedComponent() is cast to it during injection.
 */
public interface HiltComponentHolder {
}
