package app.fragment.hilt

import app.prefs.AppPreferences

/**
 * The feeder's default feed amount (the serving-size index the feed-now picker starts at), as
 * FeederClickListener stores it per thing name; 0, the first size, until one is saved.
 */
fun defaultFeedAmount(thingName: String): Int =
    AppPreferences.preferences().getInt("PREF_SMF_PRODUCT_DEFAULT_FEED_AMOUNT_$thingName", 0)
