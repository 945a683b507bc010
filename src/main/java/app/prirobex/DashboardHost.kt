package app.prirobex

/** Declares no methods: the dashboard tabs that take this host cast it to ActCSDDashboard. */
interface DashboardHost
