/*
 * Empty marker type; HiltBleDebugActivity casts its generated component to it.
 */
package app.sdt.onboarding;

public interface PickerMarker {}
