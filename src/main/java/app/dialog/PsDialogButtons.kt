package app.dialog

import net.rensatix.platform.views.common.dialogs.DialogButtonIcon

/**
 * A dialog button as the LTE home's lost dog mode dialogs describe it: text, [onClick] and its
 * style [type]; the buttons ActionDialog2 builds show text only, so [icon] and [showArrow] are
 * not drawn.
 */
@Suppress("UNUSED_PARAMETER")
fun PsDialogButton(
    text: String,
    icon: DialogButtonIcon? = null,
    padding: PaddingValues? = null,
    onClick: (() -> Unit)? = null,
    showArrow: Boolean = false,
    type: ButtonType = ButtonType.DEFAULT_PRIMARY,
): PsDialogButton = PsDialogButton(text, null as MarginValues?, padding, onClick, false, type)
