/*
 * Gives typed access to the four card rows of a debug options layout. The inflate overloads and
 * direct callers go through bind. bind looks the rows up from an id array in a loop and throws at
 * the first one missing. The results are then passed by position to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_debug_options (the debug options list: session, BLE logs,
 * BelneLix and PrisaNo rows), written in the shape of the generated ones.
 */
public final class FragDebugOptionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialCardView psrvSession;
    public final MaterialCardView psrvBleLogs;
    public final MaterialCardView psrvBelneLix;
    public final MaterialCardView psrvPrisaNo;

    public FragDebugOptionsBinding(LinearLayout rootView, MaterialCardView psrvSession, MaterialCardView psrvBleLogs, MaterialCardView psrvBelneLix, MaterialCardView psrvPrisaNo) {
        this.rootView = rootView;
        this.psrvSession = psrvSession;
        this.psrvBleLogs = psrvBleLogs;
        this.psrvBelneLix = psrvBelneLix;
        this.psrvPrisaNo = psrvPrisaNo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragDebugOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragDebugOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_debug_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragDebugOptionsBinding bind(View rootView) {
        // The position of each id in this array decides which constructor field gets its view:
        // index 0 becomes psrvSession and index 3 becomes psrvPrisaNo. Reordering the array swaps
        // the fields without any error, because all four rows have the same type.
        int[] ids = {R.id.psrv_session, R.id.psrv_ble_logs, R.id.psrv_belne_lix, R.id.psrv_prisa_no};
        MaterialCardView[] rows = new MaterialCardView[ids.length];
        // The loop stops at the first missing row, so only the first absent id in array order
        // shows up in the exception.
        for (int i = 0; i < ids.length; i++) {
            rows[i] = rootView.findViewById(ids[i]);
            if (rows[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The cast requires a LinearLayout root, and all four array slots are filled once the loop
        // ends.
        return new FragDebugOptionsBinding((LinearLayout) rootView, rows[0], rows[1], rows[2], rows[3]);
    }
}
