package dockpresenter

import androidx.lifecycle.MutableLiveData

/**
 * The dock screens' state: whether the collar-undocked dialog is to be shown (w0_2 code 26
 * observes it). Closing that dialog invalidates the flag, which dismisses it.
 */
class DockPresenter {
    val collarUndocked = MutableLiveData(false)

    fun invalidateCollarUndockedDialog() {
        collarUndocked.value = false
    }
}
