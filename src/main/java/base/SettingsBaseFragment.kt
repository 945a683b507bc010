package base

import app.renrenia.PriroBexFragment
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel

/** A door settings screen shown by ActCSDSettings under its toolbar. */
abstract class SettingsBaseFragment : PriroBexFragment() {
    /** The product view model the settings screens share with their activity. */
    open val viewModel: PsCSDProductViewModel
        get() = productViewModel

    /** Called when the toolbar's right button is tapped on a screen opened with that button. */
    open fun onPrimaryActionClick() {}
}
