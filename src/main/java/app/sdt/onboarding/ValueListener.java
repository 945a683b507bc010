package app.sdt.onboarding;

/**
 * Primary and secondary actions of a BluetoothErrorFragment, each receiving that fragment.
 */
public interface ValueListener {
    void onPrimaryAction(BluetoothErrorFragment fragment);

    void onSecondaryAction(BluetoothErrorFragment fragment);

    /** The primary action under the name PermissionClickListener kind 0 calls. */
    default void onValueChanged(BluetoothErrorFragment fragment) {
        onPrimaryAction(fragment);
    }

    /** The secondary action under the name PermissionClickListener's other kind calls. */
    default void onValueSelected(BluetoothErrorFragment fragment) {
        onSecondaryAction(fragment);
    }
}
