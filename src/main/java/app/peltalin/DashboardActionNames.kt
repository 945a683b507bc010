package app.peltalin

import app.dialog.AlertDialogBuilder

/**
 * The door-status dialog that DashboardAction 5 shows from the door-state label: the door's current state as the
 * title, the status card's explanation (mode and why it was switched) as the message, and OK to close it.
 */
fun PrisaNoTabFragment.csdDashboardDoorStatusDialog(builder: AlertDialogBuilder) {
    builder.params.title = binding.tvDoorState.text
    builder.params.message = binding.layoutPairedPets.tvStatusDescription.text
    builder.setPositiveButton(android.R.string.ok, null)
}
