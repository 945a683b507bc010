/*
 * Callbacks for the primary and secondary options of a ConnectionErrorFragment.
 */
package app.sdt.onboarding;

public interface OptionListener {
    void onPrimaryAction(ConnectionErrorFragment fragment);

    void onSecondaryAction(ConnectionErrorFragment fragment);
}
