package app.dialog

/** The full-screen progress dialog, a plain Dialog as BaseMqttActivity shows it. */
typealias PsProgressDialog = android.app.Dialog
