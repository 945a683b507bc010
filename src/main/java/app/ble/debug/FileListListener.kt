package app.ble.debug

/** Gives the file list's row clicks (LogFileSelector) the debug-logs screen they report to. */
class FileListListener(@JvmField val fragment: BleDebugLogsFragment)
