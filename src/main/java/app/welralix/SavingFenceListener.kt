package app.welralix

/** Hosts LteSavingFenceListFragment within the fence-saving flow. */
interface SavingFenceListener
