package failures

/** No thing name was retrieved for the cradle being set up. */
object ThingNameMissing : Exception("Thing name missing")
