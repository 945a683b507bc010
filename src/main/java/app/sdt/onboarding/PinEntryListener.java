/*
 * Declares an empty type that the PIN dialog's listener field uses.
 */
package app.sdt.onboarding;

public interface PinEntryListener {
}
