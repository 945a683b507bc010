/*
 * Inserts pasted or dropped clip content into a TextView's editable text. Content from the input
 * method is returned untouched, so the default receiver handles it. Everything else is consumed:
 * each clip item is coerced to text, the first non-null one replaces the current selection, and
 * later ones follow on new lines. Returning null reports the whole payload as handled.
 */
package app.scroll;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class TextViewContentReceiver implements OnReceiveContentListener {
    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        CharSequence coerceToStyledText;
        // Debug-level logging, only when it is enabled for the ReceiveContent tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        if (payload.getSource() == ContentInfoCompat.SOURCE_INPUT_METHOD) {
            return payload;
        }
        ClipData clip = payload.getClip();
        int flags = payload.getFlags();
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        for (int index = 0; index < clip.getItemCount(); index++) {
            ClipData.Item itemAt = clip.getItemAt(index);
            if ((flags & ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT) != 0) {
                coerceToStyledText = itemAt.coerceToText(context);
                // With the plain-text flag set, styled results are flattened to String, so no
                // spans reach the editable.
                if (coerceToStyledText instanceof Spanned) {
                    coerceToStyledText = coerceToStyledText.toString();
                }
            } else {
                coerceToStyledText = itemAt.coerceToStyledText(context);
            }
            // Items that cannot be coerced to text are skipped and do not affect the insertion
            // point.
            if (coerceToStyledText != null) {
                if (!inserted) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // A missing selection reports -1, so both ends clamp to 0. A backwards
                    // selection from 5 to 2 still replaces the range 2 to 5.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, coerceToStyledText);
                    inserted = true;
                } else {
                    // Each later item goes at the selection end, preceded by a newline that
                    // separates it from the previous item.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerceToStyledText);
                }
            }
        }
        return null;
    }
}
