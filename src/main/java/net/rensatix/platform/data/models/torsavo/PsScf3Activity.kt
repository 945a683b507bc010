/*
 * Models one activity record that can pass between Android components as a Parcelable and turns
 * its timestamp string into a Date shown as today, yesterday or a full date. The top-level Double
 * helpers round weights and format them, optionally inside a string resource.
 */
package net.rensatix.platform.data.models.torsavo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import app.util3.formatDateInDefaultZone
import app.util3.formatTimeOfDay
import app.util3.parseDateOrNowWithDefaults
import java.util.Date
import androidx.annotation.StringRes
import java.math.RoundingMode
import java.text.DecimalFormat

data class PsScf3Activity(
	val thingName: String,
	val id: String,
	val code: String,
	val info: PsScf3ActivityInfo?,
	val timestamp: String
) : Parcelable {

	/**
	 * Parsed again on every read, with no caching.
	 */
	val date: Date
		get() = parseDateOrNowWithDefaults(
			dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
			str = timestamp,
		)

	/**
	 * Today is checked first; the yesterday test then adds 86400000 ms, so an entry from 23:00
	 * yesterday lands on today and takes the second resource.
	 */
	fun humanReadableTime(context: Context): String {
		return when {
			DateUtils.isToday(date.time) ->
				context.getString(2131954058, date.formatTimeOfDay())
			// one day later is today, so the activity was yesterday
			DateUtils.isToday(date.time + 86400000L) ->
				context.getString(2131954059, date.formatTimeOfDay())
			else ->
				date.formatDateInDefaultZone("MM/dd/yyyy hh:mm a")
		}
	}

	override fun describeContents() = 0

	/**
	 * The write order must match the reads in createFromParcel exactly, because a Parcel stores
	 * values without names.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(thingName)
		out.writeString(id)
		out.writeString(code)
		out.writeParcelable(info, flags)
		out.writeString(timestamp)
	}

	class Creator : Parcelable.Creator<PsScf3Activity> {
		/**
		 * The !! assumes each string was written non-null, while info may be read back as null.
		 */
		override fun createFromParcel(parcel: Parcel) = PsScf3Activity(
			thingName = parcel.readString()!!,
			id = parcel.readString()!!,
			code = parcel.readString()!!,
			info = parcel.readParcelable(PsScf3Activity::class.java.classLoader),
			timestamp = parcel.readString()!!
		)

		override fun newArray(size: Int): Array<PsScf3Activity?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PsScf3Activity> = Creator()
	}
}

/**
 * Rounding the string form gives 0.15 → 0.2, whereas the binary value 0.1499… would give 0.1.
 */
fun Double.roundTo1Decimal() = "$this".toBigDecimal().setScale(1, RoundingMode.HALF_UP).toDouble()

fun Double.formatWeight(context: Context, @StringRes formatter: Int? = null): String {
    // The pattern keeps at most two decimals and drops trailing zeros, so 3.0 gives "3" and 2.456
    // gives "2.46".
    val format = DecimalFormat("#.##")
    // With no formatter, the bare number is returned.
    return (formatter?.let { context.getString(formatter, format.format(this)) } ?: format.format(this))
}

@Suppress("NOTHING_TO_INLINE")
inline fun Double.formatWasteWeight(context: Context) = formatWeight(context, 2131954068)

@Suppress("NOTHING_TO_INLINE")
inline fun Double.formatPetWeight(context: Context) = formatWeight(context, 2131954070)
