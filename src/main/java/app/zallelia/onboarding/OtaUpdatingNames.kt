package app.zallelia.onboarding

/** The collar firmware update screen (thing name in CONST_THING_NAME) under the name the argument lookups use. */
typealias OtaUpdatingFragment = gpsbonboarding.FirmwareProgressFragment
