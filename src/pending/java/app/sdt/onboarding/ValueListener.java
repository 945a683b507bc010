package app.sdt.onboarding;

/**
 * Primary and secondary actions of a BluetoothErrorFragment, each receiving that fragment.
 */
public interface ValueListener {
    void onPrimaryAction(BluetoothErrorFragment fragment);

    void onSecondaryAction(BluetoothErrorFragment fragment);
}
