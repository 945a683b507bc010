/*
 * Shows a GPS collar troubleshooting instruction screen on top of InstructionsFragment and
 * supplies its illustration and title views from a lazily created binding. setupContent chooses
 * the analytics call from the collar argument. With a collar, it logs a replace-troubleshooting
 * event that carries the formatted serial and the module id. Without one, it records the
 * onboarding troubleshooting screen.
 */
package app.zallelia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.base2.trackScreen
import app.collar.state.ScreenArgsResolver
import app.ui.base.InstructionsFragment
import app.ui.common.BindingFactory
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.collarNameFormatted
import net.rensatix.platform.databinding.FragGpsbCollarTroubleshootBinding

class GpsbCollarTroubleshootFragment : InstructionsFragment() {

    /**
     * Resolved on first access through ScreenArgsResolver(22). The result may be null.
     */
    private val collarLazy: Lazy<Any?> = lazy(ScreenArgsResolver(22, this))

    /**
     * Created through ViewBindingProperty on first access, so onCreateView returns the root of the
     * same binding that the view getters use.
     */
    private val binding: FragGpsbCollarTroubleshootBinding by ViewBindingProperty(this, BindingFactory(11))

    override fun getIllustrationView(): View {
        return binding.imgCloseButtonRight
    }

    override fun getTitleView(): TextView {
        return binding.tvTroubleshootPowerButton
    }

    override fun setupContent() {
        // The cast allows null, and a null collar selects the onboarding branch.
        val collar = collarLazy.value as PsGpsbPetCollar?
        if (collar != null) {
            logEvent(
                "gpsb_settings_collar_replace_troubleshooting",
                bundleOf(
                    "ps_collar_serial" to collar.collarNameFormatted(),
                    "ps_collar_module" to collar.moduleId,
                ),
            )
        } else {
            trackScreen(this, "gpsb_ob_collar_troubleshooting")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    companion object
}

fun GpsbCollarTroubleshootFragment.Companion.newInstance() = GpsbCollarTroubleshootFragment()
