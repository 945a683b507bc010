package app.sdt.base

import app.base2.BaseMqttActivity

/**
 * Base of the training collar screens: the MQTT-aware activity plus the loading overlay they show
 * while the collar connects or saves.
 */
abstract class SdtBaseActivity : BaseMqttActivity() {

    fun showLoading(show: Boolean) {
        if (show) showProgressDialog(false) else dismissProgressDialog()
    }
}
