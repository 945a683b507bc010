package app.lte.fence

/** The collar the home's details sheet is open on. */
typealias CollarFocus = LteCollarDetails
