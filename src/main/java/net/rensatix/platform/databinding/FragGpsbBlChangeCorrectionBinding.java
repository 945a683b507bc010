package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_bl_change_correction, written in the shape of the generated ones.
 */
public final class FragGpsbBlChangeCorrectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView avChangeCorrection;

    public FragGpsbBlChangeCorrectionBinding(LinearLayout rootView, ImageView avChangeCorrection) {
        this.rootView = rootView;
        this.avChangeCorrection = avChangeCorrection;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbBlChangeCorrectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbBlChangeCorrectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_bl_change_correction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbBlChangeCorrectionBinding bind(View rootView) {
        int id = 0;
        id = R.id.av_change_correction;
        ImageView avChangeCorrection = rootView.findViewById(id);
        if (avChangeCorrection == null) {
            throw missingView(rootView, id);
        }
        return new FragGpsbBlChangeCorrectionBinding((LinearLayout) rootView, avChangeCorrection);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
