package uiutils

import app.base2.BaseMqttActivity

/**
 * Logs that a settings screen was shown, under the analytics value of its positive (save) button
 * flow, e.g. "sdt_settings_pets_product".
 */
fun BaseMqttActivity.setPositiveButton(analyticsValue: String) {
    logAnalyticsEvent(analyticsValue)
}
