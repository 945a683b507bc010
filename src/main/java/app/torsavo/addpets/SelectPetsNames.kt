package app.torsavo.addpets

import android.app.Activity
import app.base.binding.ActivityCallback
import app.ui.binding.TwoButtonDialogBinding
import net.rensatix.platform.R

/**
 * The host's two-button bar as the select-pets step reads it (SelectPetsObserver: its positive
 * button is enabled only while a pet is picked): BaseBindingActivity's app bar, whose done button
 * runs the step's Save (the positive button) and whose back button the other handler. Null when
 * the host is no activity.
 */
val ActivityCallback.dialogBindingLazy: Lazy<Any?>
    get() = lazyOf((this as? Activity)?.let {
        TwoButtonDialogBinding(it.findViewById(R.id.appBar), it.findViewById(R.id.btnAppBarDone), it.findViewById(R.id.btnAppBarBack), null)
    })
