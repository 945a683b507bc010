package ltesettings

/** Hosts LteCradlesFragment, the list of charging bases in LTE settings. */
interface CradlesListener
