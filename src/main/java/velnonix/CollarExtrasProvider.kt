/*
 * Reads one value from the launching intent of ActGpsbVelnoNix, chosen by the index given at
 * construction. Index 0 gives the pet collar parcelable, 1 gives the product parcelable, and any
 * other index gives the string under CONST_THING_NAME. Each read uses !!, so a missing extra
 * throws NullPointerException instead of returning null.
 */
package velnonix

import app.util3.getParcelableFromIntent
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.views.gpsb.home.settings.pets.velnonix.ActGpsbVelnoNix

class CollarExtrasProvider(private val activity: ActGpsbVelnoNix, private val argIndex: Int) : () -> Any {
    override fun invoke(): Any {
        // thing is assigned exactly once on every branch, which is what lets it be a val declared
        // without a value.
        val thing: Any
        with (activity) {
            when (argIndex) {
                0 -> {
                    val extras = intent
                    thing = extras.getParcelableFromIntent("PET_MODEL_KEY", PsGpsbPetCollar::class.java)!!
                }
                1 -> {
                    val extras = intent
                    thing = extras.getParcelableFromIntent("ARGS_PRODUCT", PsGpsbProduct::class.java)!!
                }
                else -> {
                    thing = intent.getStringExtra("CONST_THING_NAME")!!
                }
            }
        }
        return thing
    }
}
