package app.zallelia.connect

/** Host of the GPSB collar-connecting screens (the connecting activity). */
interface ConnectionStateListener
