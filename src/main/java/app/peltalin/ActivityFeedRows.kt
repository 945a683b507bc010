package app.peltalin

/** A row of the door activities tab: a day's header or one event (ActivityFeedAdapter's door feed). */
typealias ActivityList = prirobex.activity.DoorActivityDataItem

/** A day of the door activities tab, as its header row carries it. */
typealias ActivityDates = prirobex.activity.TimedKeyItem
