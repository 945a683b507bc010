package app.errors

/** Error signalled as one shared object: the feeder did not apply a setting ("success" not 0). */
object SettingUpdateError : RuntimeException("The device did not apply the setting")
