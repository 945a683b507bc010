/*
 * Stand-in for the training collar (test class path only; the collar can't run here), worked out from
 * the app's own collar code (ble2.BleManager, ble.callback.BleConnection, ByteSequences,
 * FragConnectCollarViewModel.validatePin, the remote's DashboardClickListener). It advertises under the
 * name the app's scan matches (DeviceModel.FENBENO), exposes in a service of its own a writable UART
 * and a notifying authentication characteristic (the app takes the first of each) and the standard
 * battery level. Its answers are computed from what the app writes:
 *  - on subscribing to authentication it reports 0x31 (a PIN is set) or 0x30 (none yet);
 *  - 55 39 37 + four PIN bytes + the low two bytes of their sum writes the PIN when none is set (0x35;
 *    a wrong sum or a PIN already set 0x36): the app sends it from the create-PIN dialog and, on 0x35,
 *    authenticates with the same PIN (FragConnectCollarViewModel.validatePin, ble2.BleManager);
 *  - 55 37 37 + four ASCII digits (BleConnection.sendPin) is checked against the PIN;
 *  - a right PIN answers 0x32 (authorized), a wrong one 0x33 and asks for the PIN again (0x31; the
 *    app counts its attempts, PinCheckRunnable), the third wrong one 0x34;
 *  - 55 33 3D (CommandPayloads.PRIMARY) is answered on the authentication characteristic with the
 *    12-byte serial number (ble2.SerialNumberHandler): the address's twelve hex digits;
 *  - 55 36 31 ... are remote commands (tone, static + level digit, vibrate), carried out only once
 *    authorized and recorded in done().
 * Everything written is recorded (received()).
 */
package net.rensatix.platform.stubs.devices;

import android.bluetooth.BluetoothGattCharacteristic;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class CollarStandIn extends DeviceStandIn {
    /** The collar's own service and characteristics: local UUIDs outside the Bluetooth SIG base. */
    public static final UUID SERVICE = UUID.fromString("c0a1a000-5d1e-4a7b-9c3e-7f00d0c0a001");
    public static final UUID UART = UUID.fromString("c0a1a001-5d1e-4a7b-9c3e-7f00d0c0a001");
    public static final UUID AUTH = UUID.fromString("c0a1a002-5d1e-4a7b-9c3e-7f00d0c0a001");
    static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

    private volatile String pin;
    private volatile boolean authorized;
    private volatile int failures;
    public volatile int battery = 80;
    private final List<String> done = Collections.synchronizedList(new ArrayList<>());

    /** A collar at this address; pin is the PIN already set on it, or null for a new collar. */
    public CollarStandIn(String address, String pin) {
        super("RensaTix Smart Dog Trainer", address);
        this.pin = pin;
        characteristic(SERVICE, UART, BluetoothGattCharacteristic.PROPERTY_WRITE);
        characteristic(SERVICE, AUTH, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        characteristic(BATTERY_SERVICE, BATTERY_LEVEL, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    }

    /** The n-th collar of the start command's setting (no PIN set yet). */
    static DeviceStandIn nth(int n) {
        return new CollarStandIn(String.format("C0:11:A7:00:00:%02X", n), null);
    }

    /** The remote commands the collar carried out, in order: "tone", "static 5", "vibrate". */
    public List<String> done() {
        synchronized (done) {
            return new ArrayList<>(done);
        }
    }

    public String pin() {
        return pin;
    }

    @Override
    protected void onConnect() {
        authorized = false;
    }

    @Override
    protected void onSubscribe(UUID characteristic) {
        if (characteristic.equals(AUTH)) {
            answer(pin == null ? 0x30 : 0x31);
        }
    }

    @Override
    protected byte[] onRead(UUID characteristic) {
        return characteristic.equals(BATTERY_LEVEL) ? new byte[] {(byte) battery} : new byte[0];
    }

    @Override
    protected void onWrite(UUID characteristic, byte[] value) {
        if (!characteristic.equals(UART) || value.length < 3 || value[0] != 0x55) {
            return;
        }
        if (value[1] == 0x37 && value[2] == 0x37 && value.length == 7) {
            check(new String(value, 3, 4, StandardCharsets.US_ASCII));
        } else if (value[1] == 0x39 && value[2] == 0x37 && value.length == 9) {
            int sum = 0;
            for (int i = 3; i < 7; i++) {
                sum += value[i];
            }
            boolean sumRight = value[7] == (byte) (sum >> 8) && value[8] == (byte) sum;
            if (sumRight && pin == null) {
                pin = new String(value, 3, 4, StandardCharsets.US_ASCII);
                answer(0x35);
            } else {
                answer(0x36);
            }
        } else if (value[1] == 0x33 && value[2] == 0x3D && value.length == 3) {
            notify(AUTH, address.replace(":", "").getBytes(StandardCharsets.US_ASCII));
        } else if (value[1] == 0x36 && value[2] == 0x31 && authorized) {
            String command = new String(Arrays.copyOfRange(value, 3, value.length), StandardCharsets.US_ASCII);
            if (command.equals("110")) {
                done.add("tone");
            } else if (command.length() == 3 && command.startsWith("23")) {
                done.add("static " + command.charAt(2));
            } else if (command.equals("330")) {
                done.add("vibrate");
            }
        }
    }

    private void check(String digits) {
        if (digits != null && digits.equals(pin)) {
            authorized = true;
            failures = 0;
            answer(0x32);
        } else {
            authorized = false;
            failures++;
            answer(failures >= 3 ? 0x34 : 0x33);
            if (failures < 3) {
                answer(0x31);
            }
        }
    }

    private void answer(int code) {
        notify(AUTH, new byte[] {(byte) code});
    }
}
