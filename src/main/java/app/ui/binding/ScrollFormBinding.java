/*
 * Groups a scrolling form's views (a name field, a minus image, OK and Cancel buttons, a plus
 * container and four text views) so callers reach them as final fields instead of repeated
 * lookups. Nothing is looked up or checked here: the constructor stores whatever it receives, null
 * included.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding built by its inflater from the views it looks up (root ScrollView).
 */
public final class ScrollFormBinding implements ViewBinding {
    public final ScrollView rootView;
    public final EditText etName;
    public final ImageView ivMinus;
    public final MaterialButton btnOk;
    public final MaterialButton btnCancel;
    public final RelativeLayout rlPlus;
    public final TextView colorTextView9;
    public final TextView colorTextView7;
    public final TextView colorTextView5;
    public final TextView colorTextView3;

    /**
     * Parameters run in field order, and the four text views come 9, 7, 5, 3. A caller passing
     * them in ascending order would swap them silently, because all four share one type.
     */
    public ScrollFormBinding(ScrollView rootView, EditText etName, ImageView ivMinus, MaterialButton btnOk, MaterialButton btnCancel, RelativeLayout rlPlus, TextView colorTextView9, TextView colorTextView7, TextView colorTextView5, TextView colorTextView3) {
        this.rootView = rootView;
        this.etName = etName;
        this.ivMinus = ivMinus;
        this.btnOk = btnOk;
        this.btnCancel = btnCancel;
        this.rlPlus = rlPlus;
        this.colorTextView9 = colorTextView9;
        this.colorTextView7 = colorTextView7;
        this.colorTextView5 = colorTextView5;
        this.colorTextView3 = colorTextView3;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
