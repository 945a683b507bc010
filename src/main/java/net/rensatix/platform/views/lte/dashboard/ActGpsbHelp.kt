/*
 * Help tab fragment that builds its view in code rather than from a layout. The view is a
 * FrameLayout holding one button centred by its layout params. A tap on the button opens the help
 * center for the LTE collar product type.
 */
package net.rensatix.platform.views.lte.dashboard

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base2.BaseFragment
import app.lte.home.LteFragmentAction
import app.util3.openHelpCenterFromFragment
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType

/** The help tab of ActLteHome: a button that opens the help center for the LTE collar. */
class ActGpsbHelp : BaseFragment(), LteFragmentAction {

    override fun getTitle(context: Context): String = context.getString(R.string.lte_tab_help)

    /**
     * This is a fixed true, not tied to any state of the fragment.
     */
    override val requiresBack: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext throws if the fragment is detached, but onCreateView only runs while it
        // is attached.
        val context = requireContext()
        val helpButton = MaterialButton(context).apply {
            text = context.getString(R.string.lte_tab_help)
            // The three nulls leave the help center call's remaining arguments unset.
            setOnClickListener { openHelpCenterFromFragment(PsProductType.GPSLTE_COLLAR, null, null, null) }
        }
        return FrameLayout(context).apply {
            addView(
                helpButton,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
    }
}
