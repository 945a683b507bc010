package com.google.android.material.datepicker

import android.view.View
import app.base2.BaseFragment
import app.binding2.PluginTroubleshootFragment
import app.melravio.UpdateWifiFragment
import app.onboarding.common.OnboardingOptions
import app.ui.base.ScreenArgumentProvider
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

/**
 * Click listener of screens' single controls; [kind] picks the screen.
 * Kind 21: the plug-in troubleshooting step's close image reports an error to the host, as the
 * charge troubleshooting step's close image does.
 * Kind 18: the "update Wi-Fi" screen's button runs the base unit's set-up again for its thing name
 * (the base unit counts as disconnected), which takes it through the Wi-Fi steps.
 * Kind 6: the toolbar's end (save/done) button of a ToolbarBaseActivity screen whose end flag is
 * set: the screen is done and goes back, as the settings toolbar's done button does for screens
 * without a save step of their own (ActSettingsAction).
 */
class ClickAction(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            6 -> (target as BaseFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            18 -> {
                val fragment = target as UpdateWifiFragment
                val thingName = ScreenArgumentProvider(2, fragment).get2() as String?
                fragment.startActivity(
                    ActGpsbOnboarding.createIntent(
                        fragment.requireContext(),
                        thingName,
                        options = OnboardingOptions(isThingDisconnected = true)
                    )
                )
            }
            21 -> (target as PluginTroubleshootFragment).listener.onError()
        }
    }
}
