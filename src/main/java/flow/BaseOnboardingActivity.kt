package flow

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.BaseNavActivity
import net.rensatix.platform.R

/**
 * Base of an onboarding flow shown as steps in the view with id frgContainer (inside
 * parent_fragment_container), the container BaseNavActivity's replaceFragment also uses, under
 * the flow's toolbar.
 */
abstract class BaseOnboardingActivity : BaseNavActivity() {
    private var toolbarView: View? = null

    /**
     * Shows [fragment] as the current step. With [clearBackStack] the earlier steps are dropped;
     * with [addToBackStack] back returns to the step shown before.
     */
    // Its own JVM name: BaseMqttActivity.showFragment(Fragment, Boolean, Boolean) has the same parameters.
    @JvmName("showStep")
    fun showFragment(fragment: Fragment, clearBackStack: Boolean = true, addToBackStack: Boolean = true) {
        val manager = supportFragmentManager
        if (clearBackStack && manager.backStackEntryCount > 0) {
            manager.popBackStack(manager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val tag = fragment::class.java.name
        val transaction = manager.beginTransaction().replace(R.id.frgContainer, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    /** Shows [dialog] over the current step. */
    fun showDialog(dialog: DialogFragment) {
        dialog.show(supportFragmentManager, dialog::class.java.name)
    }

    /** Goes back one step; false when there is no earlier step. */
    fun popFragment(): Boolean {
        val manager = supportFragmentManager
        if (manager.backStackEntryCount == 0) {
            return false
        }
        manager.popBackStack()
        return true
    }

    /** Leaves the flow. */
    open fun navigateBack() {
        finish()
    }

    fun showLoading(show: Boolean) {
        if (show) showProgressDialog(false) else dismissProgressDialog()
    }

    /** Shows the flow's toolbar with [text] as its title. */
    fun setupToolbar(toolbar: View, title: TextView, text: String) {
        toolbarView = toolbar
        title.text = text
        toolbar.visibility = View.VISIBLE
        updateToolbarSpacing()
        toolbar.post { updateToolbarSpacing() }
    }

    /** Keeps the steps below the toolbar while it shows, and lets them use the top when it is hidden. */
    fun updateToolbarSpacing() {
        val container = findViewById<View>(R.id.parent_fragment_container) ?: return
        val toolbar = toolbarView
        val top = if (toolbar != null && toolbar.visibility == View.VISIBLE) toolbar.height else 0
        container.setPadding(container.paddingLeft, top, container.paddingRight, container.paddingBottom)
    }
}
