package listeners

/** Host of the GPSB add-pet screens (the add-pet activity). */
interface ClickListener
