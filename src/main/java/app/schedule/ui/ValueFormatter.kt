/*
 * Bundles three unrelated one-argument conversions chosen by kind, with shared instances in the
 * companion object. Kinds 0 and 1 render a number as whole-number text, and kind 2 builds a
 * deferred device action. Any other kind capitalizes a string's first character with locale-aware
 * rules. The argument is cast per kind, so each instance must be given the type its kind expects.
 */
package app.schedule.ui

import app.ble.connection.ConnectionBinder as NetworkDevice
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Lambda
import ble.lte.commands.ScanResultMapper

/**
 * Merged one-argument lambda; [kind] selects the action:
 *   Kinds 0 and 1: number to text
 *   Kind 2: RPC action on a device, stamped with the current date
 *   Other kinds: capitalize the first character
 */
class ValueFormatter(
    private val kind: Int
) : Lambda<Any>(1), (Any?) -> Any {

    companion object {
        @JvmField
        val NUMBER_TEXT: ValueFormatter = ValueFormatter(0)

        @JvmField
        val RPC_DATE_ACTION: ValueFormatter = ValueFormatter(2)

        @JvmField
        val CAPITALIZE: ValueFormatter = ValueFormatter(3)
    }

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0, 1 -> {
                // toInt truncates toward zero, so 3.9 gives "3" and -2.5 gives "-2".
                val intValue = (p1 as Number).toInt()
                intValue.toString()
            }
            2 -> {
                val hub = p1 as NetworkDevice
                // The date is taken when invoke runs, not when the chain is subscribed. The
                // Completable itself is returned, so nothing reaches the device until a caller
                // subscribes.
                val date = Date()
                hub.requireConnection()
                    .flatMapCompletable(ScanResultMapper(6, hub, date))
            }
            else -> {
                val message = p1 as String
                // An empty string is returned unchanged, so the first character is only read from
                // non-empty text.
                if (message.isEmpty()) return message

                val firstChar = message[0]
                // Only a lowercase first character changes; a digit or an uppercase letter is
                // kept. The rest of the string is never altered.
                val capitalizedFirst = if (Character.isLowerCase(firstChar)) {
                    val upper = firstChar.toString().uppercase(Locale.getDefault())
                    // When uppercasing turns one character into several, the first stays upper and
                    // the rest are lowered, so 'ß' becomes "Ss". The single character excluded by
                    // the next check keeps its full uppercase form.
                    if (upper.length > 1) {
                        if (firstChar != '\u0149') {
                            upper[0] + upper.substring(1).lowercase(Locale.ROOT)
                        } else {
                            upper
                        }
                    } else {
                        // For a one-character result, the title-case form is used when the default
                        // locale agrees with Locale.ROOT, so "hello" gives "Hello". When the
                        // locale differs, as Turkish does for 'i', the locale's uppercase is kept.
                        if (upper == firstChar.toString().uppercase(Locale.ROOT)) {
                            Character.toTitleCase(firstChar).toString()
                        } else {
                            upper
                        }
                    }
                } else {
                    firstChar.toString()
                }
                capitalizedFirst + message.substring(1)
            }
        }
    }
}
