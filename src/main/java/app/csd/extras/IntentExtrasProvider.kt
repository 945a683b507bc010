/*
 * Returns one extra from the settings screen's intent, picked by the constructor index: 0 gives
 * the pet, 1 the product and 2 the redirect string, each required, and `!!` throws
 * NullPointerException if it is absent. Any other index gives the name string, which may be null.
 */
package app.csd.extras

import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings
import app.util3.getParcelableFromIntent

class IntentExtrasProvider(
    private val settings: ActCSDSettings,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> settings.intent.getParcelableFromIntent("CONST_ARGS_PET", PsModelPet::class.java)!!
        1 -> settings.intent.getParcelableFromIntent("ARGS_PRODUCT", PsCSDProduct::class.java)!!
        2 -> settings.intent.getStringExtra("CONST_SCREEN_REDIRECT")!!
        else -> settings.intent.getStringExtra("CONST_THING_NAME")
    }
}
