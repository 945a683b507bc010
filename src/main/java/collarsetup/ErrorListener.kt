package collarsetup

/** Host of the GPSB collar set-up screens, which show their errors in it. */
interface ErrorListener
