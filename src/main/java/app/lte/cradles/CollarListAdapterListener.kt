package app.lte.cradles

/** Owner of a [CollarListAdapter]; a tapped row is handed to it (DispatchingLambda kind 22). */
interface CollarListAdapterListener
