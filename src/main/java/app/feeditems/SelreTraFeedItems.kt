package app.feeditems

import net.rensatix.platform.data.models.selretra.PsSelreTraActivity

/** Rows of the feeder's activity feed: a day's header (its key and ISO time), then its activities. */
data class SelreTraHeaderItem(val key: String, val isoTime: String)

data class SelreTraActivityItem(val activity: PsSelreTraActivity)
