package utils

import android.content.ClipData
import android.content.ClipboardManager
import app.di.AppServicesKt

/** Puts [text] on the phone's clipboard as plain text. */
fun copyText(text: String) {
    val clipboard = AppServicesKt.getAppContext().getSystemService(ClipboardManager::class.java) ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}
