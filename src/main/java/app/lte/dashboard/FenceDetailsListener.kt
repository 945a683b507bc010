package app.lte.dashboard

/** Hosts FenceDetailsFragment, the details of one fence (name, shape, collars, removal). */
interface FenceDetailsListener
