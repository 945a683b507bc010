package net.rensatix.platform.views.lte.dashboard.fences.adapter

import app.fences.ui.FencesAdapter

/** The switch-fence screen's list adapter, under the name the state binder uses. */
typealias AdpLteSelectiveFences = FencesAdapter
