package app.devices2

/**
 * Kotlin's copy for the Java BleScanResult: the named arguments it leaves out keep their values
 * (copy$default with no mask bits set replaces all three).
 */
fun BleScanResult.copy(
    fwVersion: String? = this.fwVersion,
    thingName: String? = this.thingName,
    selected: Boolean = this.selected,
): BleScanResult = BleScanResult.`copy$default`(this, fwVersion, thingName, selected, 0)
