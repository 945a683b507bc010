package helpers

import android.app.Dialog
import androidx.fragment.app.Fragment
import app.util3.DialogHelper

/** The dock screen's "collar undocked" dialog (the one the collar update screen shows too). */
object DialogFactory {
    fun create(fragment: Fragment, onClose: () -> Unit): Dialog =
        DialogHelper.createCollarUndockedDialog(fragment.requireContext(), onClose)
}
