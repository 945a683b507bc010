/*
 * Runs one of two fragment actions picked by kind: 0 reapplies the fragment's time-zone state as a
 * fresh copy, and any other kind disables confirm and sends the zone to the view model.
 */
package app.prirobex.customise

import java.util.TimeZone
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel

internal class CustomiseCallback(
	val fragment: TimezoneSetupFragment,
	val kind: Int
) : () -> Unit {

	override fun invoke() {
		when (kind) {
			0 -> {
				val state = fragment.state
				// A state that is not a TimeZoneParcel, or has no zone, is applied as a copy
				// holding null; TimeZone.getTimeZone falls back to GMT for an unknown ID.
				fragment.applyState(
					TimeZoneParcelCopy(
						(state as? TimeZoneParcel)?.zone?.id?.let { TimeZone.getTimeZone(it) }
					)
				)
			}
			else -> {
				val parcel = fragment.state as? TimeZoneParcel
				// With no parcel or no zone nothing happens, and the confirm button stays enabled.
				parcel?.zone?.let { zone ->
					fragment.binding.confirm.isEnabled = false
					val viewModel = fragment.viewModel
					viewModel.updateTimeZone(zone)
				}
			}
		}
	}
}
