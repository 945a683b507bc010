package ltesettings

/** Hosts LteCradleDetailsFragment, the details of one charging base (name, Wi-Fi, removal). */
interface CradleDetailsListener
