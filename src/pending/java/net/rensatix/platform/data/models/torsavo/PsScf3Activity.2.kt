package net.rensatix.platform.data.models.torsavo

import android.content.Context

import androidx.annotation.StringRes

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Rounds the decimal string form rather than the binary value, so 0.15 becomes 0.2 and not 0.1.
 */
fun Double.roundTo1Decimal() = "$this".toBigDecimal().setScale(1, RoundingMode.HALF_UP).toDouble()

fun Double.formatWeight(context: Context, @StringRes formatter: Int? = null): String {
    // Shows at most two decimals and drops trailing zeros, e.g. 3.50 gives "3.5" and 4.0 gives
    // "4".
    val format = DecimalFormat("#.##")
    return (formatter?.let { context.getString(formatter, format.format(this)) } ?: format.format(this))
}

@Suppress("NOTHING_TO_INLINE")
inline fun Double.formatWasteWeight(context: Context) = formatWeight(context, 2131954068)

@Suppress("NOTHING_TO_INLINE")
inline fun Double.formatPetWeight(context: Context) = formatWeight(context, 2131954070)
