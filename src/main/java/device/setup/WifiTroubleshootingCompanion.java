package device.setup;

/** Builds the Wi-Fi troubleshooting screen, which takes no arguments. */
public final class WifiTroubleshootingCompanion {
    public final WifiTroubleshootingFragment newInstance() {
        return new WifiTroubleshootingFragment();
    }
}
