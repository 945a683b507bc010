package host

/** Host callback of the LTE collar update step (CollarUpdateFragment.host); cleared when the step ends. */
interface ActivityCallback
