package app.collar.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.base2.BaseMqttActivity
import net.rensatix.platform.R

/**
 * Base of the training collar onboarding and customise screens: each step is a fragment pushed
 * into the view with id containerViewId, dialogs and the progress overlay go over it.
 */
abstract class InjectableView : BaseMqttActivity() {

    /**
     * Pushes [fragment] as the next step; back returns to the step before. The step layouts of
     * these flows carry their own header, so [showAppLogo] has no view to show here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun commitFragment(fragment: Fragment, animate: Boolean, showAppLogo: Boolean) {
        showFragment(fragment, true, animate, R.id.containerViewId)
    }

    /** Shows the progress overlay while a step loads; dismissProgressDialog() removes it. */
    fun showProgressOverlay(isCancelable: Boolean) {
        showProgressDialog(isCancelable)
    }

    fun showDialog(dialog: DialogFragment) {
        dialog.show(supportFragmentManager, dialog.javaClass.name)
    }
}
