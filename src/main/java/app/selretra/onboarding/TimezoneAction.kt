/*
 * Runs one of two time-zone screen actions by index. Index 0 refreshes visibility, and any other
 * index saves the selected zone through the repository.
 */
package app.selretra.onboarding

import app.util3.applySchedulers
import com.google.gson.JsonObject

class TimezoneAction(
    private val owner: SelreTraTimeZoneFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> owner.updateVisibility()
            else -> saveTimeZone()
        }
    }

    // Disables the button and saves the selected time zone for the feeder.
    private fun saveTimeZone() {
        owner.binding.btnSave.isEnabled = false
        val viewModel = owner.viewModel
        val timeZone = owner.timeZoneId
        // Throws if the view model has no thing name yet. The request body carries value,
        // thingName and path fields.
        val thingName = viewModel.thingName.value!!
        val json = JsonObject()
        json.addProperty("value", timeZone)
        json.addProperty("thingName", thingName)
        json.addProperty("path", "timezone")
        val disposable = viewModel.selreTraRepository.updateSettings(json).applySchedulers()
            .subscribe(viewModel::onSettingUpdated, viewModel::onSettingError)
        // The subscription is kept in the view model's disposables so it can be disposed along
        // with them.
        viewModel.disposables.add(disposable)
    }

}
