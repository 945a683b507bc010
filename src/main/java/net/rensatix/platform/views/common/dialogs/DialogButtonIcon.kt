package net.rensatix.platform.views.common.dialogs

import androidx.annotation.DrawableRes

/** The icon a dialog button shows beside its text (a drawable resource). */
class DialogButtonIcon(@DrawableRes val resId: Int)
