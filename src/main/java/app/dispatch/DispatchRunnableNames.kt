package app.dispatch

import android.view.View
import android.widget.AutoCompleteTextView
import app.selretra.onboarding.WifiStateHandler
import com.google.android.material.textfield.TextInputLayout
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

// Names DispatchRunnable's posted actions read on their targets.

/** Index 0: a view that is switched active once its post runs. */
interface ToggleableHost {
    fun setActive(active: Boolean)
}

/** Index 1: a dropdown field that mirrors whether its popup is showing. */
interface DropdownHolder {
    val dropdown: AutoCompleteTextView
    var isPopupOpen: Boolean
    fun updateState(isPopupShowing: Boolean)
}

/** Index 2: the area under a text field that holds its helper and error texts (laid out with the field). */
val TextInputLayout.indicatorArea: View get() = this

/** Index 21: the Wi-Fi rechecks count into the onboarding's retry counter. */
var ActSmfOnboarding.retryCount2: Int
    get() = retryCount
    set(value) { retryCount = value }

/** Index 21: after the rechecks the home network is given up on as handleConnectionFailure does. */
fun ActSmfOnboarding.scheduleRetry(handler: WifiStateHandler, add: Boolean) = showDialog(handler, add)

/**
 * Index 13: the fence builder's bottom-sheet card (its sheet container); the size step is posted
 * on it so that it runs once the sheet has laid out.
 */
val net.rensatix.platform.databinding.FragLteCreateOrEditFenceBinding.cardView: View
    get() = androidx.core.view.ViewCompat.requireViewById<View>(root, net.rensatix.platform.R.id.fences_bottom_sheet_container1)
