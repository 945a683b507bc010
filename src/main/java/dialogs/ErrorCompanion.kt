package dialogs

import app.onboarding.common.ErrorLocationFragment
import net.rensatix.platform.databinding.FragCommonObCerrorLocationBinding

/**
 * The sheet that explains why the collar scan needs its permissions before they are asked again:
 * its primary button runs [onConfirm] (the permission request) instead of opening the settings.
 */
class ErrorCompanion : ErrorLocationFragment<FragCommonObCerrorLocationBinding>() {
    var onConfirm: (() -> Unit)? = null

    override fun onBeforeEnable() {
        onConfirm?.invoke()
    }
}
