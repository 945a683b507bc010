package app.accountsettings

/** The settings host that ends the session: stops the services and returns to the splash. */
interface MqttServiceListener {
    fun logout()
}
