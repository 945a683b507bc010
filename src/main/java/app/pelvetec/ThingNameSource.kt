/*
 * Supplies a value by kind: either the thing name argument read from one of four settings
 * fragments, or a list of X509 certificates.
 */
package app.pelvetec

import java.security.cert.X509Certificate
import okhttp3.Handshake

// kinds 0 to 3 read the thing name of a settings fragment, higher kinds supply certificate lists
class ThingNameSource(val kind: Int, val source: Any) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0, 1, 2, 3 -> getThingName()
            else -> getCertificates()
        }
    }

    fun getCertificates(): List<X509Certificate> {
        return when (kind) {
            // Kind 4 casts the source list without a type check. Any other kind above 3, or any
            // negative kind, reads peerCertificates from a Handshake.
            4 -> source as List<X509Certificate>
            else -> (source as Handshake).peerCertificates.map { it as X509Certificate }
        }
    }

    fun getThingName(): String {
        return when (kind) {
            0 -> (source as SelreTraSettingsFragment).requireArguments().getString("CONST_THING_NAME")!!
            1 -> (source as NotificationsSettingsFragment).requireArguments().getString("CONST_THING_NAME")!!
            2 -> (source as PetLockSettingsFragment).requireArguments().getString("CONST_THING_NAME")!!
            else -> (source as SmfWifiResetFragment).requireArguments().getString("CONST_THING_NAME")!!
        }
    }
}
