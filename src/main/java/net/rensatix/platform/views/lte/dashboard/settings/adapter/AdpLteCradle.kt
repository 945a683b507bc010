package net.rensatix.platform.views.lte.dashboard.settings.adapter

/** The LTE charging bases list adapter. */
typealias AdpLteCradle = app.lte.cradles.CradleListAdapter
