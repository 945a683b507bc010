/*
 * Shows a single-button screen with a toolbar and an auto-sized title taken from the
 * how-to-update-Wi-Fi-switch string. The thing name is read lazily from the screen arguments and
 * sent with a settings analytics event on every resume. The button's clicks go to a ClickAction
 * built with mode 18 and this fragment.
 */
package app.melravio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.datepicker.ClickAction
import app.ui.common.ViewBindingProperty
import app.base2.BaseFragment
import net.rensatix.platform.R
import app.ui.binding.ConstraintButtonPanelBinding
import app.ui.base.ScreenArgumentProvider as Provider
import app.fragments.ToolbarConfig
import app.zallelia.velnonix.ViewBindingFactory

class UpdateWifiFragment : BaseFragment(), ToolbarConfig {

    /**
     * Lazy, so the argument is read on first use in onResume, not at construction; it may be null.
     */
    private val thingName: String? by lazy { Provider(2, this).get2() as String? }
    private val binding: ConstraintButtonPanelBinding by ViewBindingProperty(this, ViewBindingFactory(4))

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun getTitle(context: Context): String? {
        return context.getString(R.string.faq_how_to_update_wifi_switch)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen logs again.
        logEvent("gpsb_settings_wifi", mapOf("ps_thing_name" to thingName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener(ClickAction(18, this))
    }

    override fun isTitleAutoSizeEnabled(): Boolean {
        return true
    }

    companion object
}
