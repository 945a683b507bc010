/*
 * Dialog button handler whose click does nothing beyond the dialog's own handling.
 */
package app.pelvetec;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

   @Override
   public final void onClick(DialogInterface dialog, int which) {}
}
