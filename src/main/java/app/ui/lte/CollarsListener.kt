package app.ui.lte

/** Hosts LteCollarsFragment, the list of LTE collars in settings. */
interface CollarsListener
