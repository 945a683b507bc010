package infodialog

/**
 * What an info dialog shows and does: [primaryAction] and [secondaryAction] run on its two
 * buttons; the string resources are its image description, title, message, primary and
 * secondary button texts and footnote.
 */
data class InfoDialogConfig(
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
    val imageDescriptionRes: Int,
    val titleRes: Int,
    val messageRes: Int,
    val primaryRes: Int,
    val secondaryRes: Int,
    val footnoteRes: Int,
)
