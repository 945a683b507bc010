package ltefences

/** Hosts the fence editing screens of LTE settings. */
interface FenceEditListener
