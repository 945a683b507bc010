/*
 * Callback that reports a boolean selection change from a ButtonLayoutFragment.
 */
package app.sdt.onboarding;

public interface SelectionListener {
    void onSelectionChanged(ButtonLayoutFragment fragment, boolean value);
}
