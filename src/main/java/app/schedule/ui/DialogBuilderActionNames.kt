package app.schedule.ui

import app.renrenia.PriroBexFragment
import databinding.ActCsdCustomizeProductBinding
import databinding.IncludeCsdCustomizeHeaderBinding
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct

/** The customisation screen's toolbar: its header (back arrow, door and clock icons). */
val ActCsdCustomizeProductBinding.toolbar: IncludeCsdCustomizeHeaderBinding
    get() = container

/** Opens [fragment] as the customisation's next step, kept on the back stack. */
fun ActCSDCustomizeProduct.openFragment(fragment: PriroBexFragment) {
    pushFragment(fragment)
}
