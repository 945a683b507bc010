package app.collar2

/** The LTE home's collar list adapter, under the name the home fragment imports. */
typealias CollarAdapter = net.rensatix.platform.views.lte.dashboard.adapter.CollarAdapter
