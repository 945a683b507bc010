package app.ui.base

/** Host activity of the GPSB collar-connecting screens. */
interface ActivityCallback
