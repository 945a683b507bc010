package app.callbacks

/** Optional host callbacks of LteCollarDetailsFragment (soft cast of the activity). */
interface CollarCallbacks
