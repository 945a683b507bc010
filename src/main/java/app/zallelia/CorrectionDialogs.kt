package app.zallelia

import androidx.appcompat.app.AlertDialog
import app.dialog.PsButtonsDialogView
import app.dialog.PsIconTitleDialogView

// The correction screens build their dialogs with setup / setOnPrimaryClick / setOnSecondClick /
// build: hand-offs onto the dialog views' own bindContent, click listeners and showDialog.

fun PsIconTitleDialogView.setup(imageResId: Int, isImageVisible: Boolean, title: String, message: String?, buttonText: String) =
    PsIconTitleDialogView.bindContent(this, imageResId, isImageVisible, title, null, message, null, buttonText, null, null, 0x1A8)

fun PsIconTitleDialogView.setOnPrimaryClick(onClick: () -> Unit) = setFirstButtonClickListener(onClick)

fun PsIconTitleDialogView.build(cancelable: Boolean, fullWidth: Boolean): AlertDialog = showDialog(cancelable, fullWidth)

fun PsButtonsDialogView.setup(title: String, message: String?, firstText: String, secondText: String? = null) =
    bindContent(title, message, firstText, secondText)

fun PsButtonsDialogView.setOnPrimaryClick(onClick: () -> Unit) = setPrimaryClickListener(onClick)

fun PsButtonsDialogView.setOnSecondClick(onClick: () -> Any?) = setSecondaryClickListener { onClick() }

fun PsButtonsDialogView.build(cancelable: Boolean, fullWidth: Boolean): AlertDialog = showDialog(cancelable, fullWidth)

/** The level picker of the Bl correction screen (its binding lives in the compiled tree, the picker's class not yet). */
internal val net.rensatix.platform.databinding.FragGpsbBlChangeCorrectionBinding.levelPicker: net.rensatix.platform.views.common.widgets.PsIncreaseDecreaseView
    get() = root.findViewById<net.rensatix.platform.views.common.widgets.PsIncreaseDecreaseView>(net.rensatix.platform.R.id.level_picker)!!

/** The pet's avatar on the correction screens: placeholder while loading and on error, optionally cropped to a circle. */
internal fun android.widget.ImageView.loadImage(
    url: String?,
    showPlaceholderWhileLoading: Boolean = false,
    placeHolderDrawable: Int = 0,
    isCircleCropTransform: Boolean = false,
) {
    var request = com.bumptech.glide.Glide.with(context).load(url).error(placeHolderDrawable)
    if (showPlaceholderWhileLoading) request = request.placeholder(placeHolderDrawable)
    if (isCircleCropTransform) request = request.circleCrop()
    request.into(this)
}
