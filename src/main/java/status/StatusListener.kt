package status

/** Host of the litter box setup's provisioning status screens: clicks, updates and removals of their view type. */
typealias StatusListener = app.ui.ItemListener
