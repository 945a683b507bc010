package app.prisano.ui;

/**
 * Hilt's member injector of CsdBluetoothErrorFragment: the fragment component implements it. The
 * fragment has no injected fields, so it declares no methods.
 */
public interface AppContextHolder {
}
