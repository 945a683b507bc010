/*
 * Binds the error-connecting screen: a LinearLayout root and three buttons, looked up by id into
 * final fields. inflate inflates frag_scf_error_connecting and hands the result to bind. bind
 * checks each lookup in turn and throws on the first one that is missing.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_error_connecting, written in the shape of the generated ones.
 */
public final class FragScfErrorConnectingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    public final MaterialButton btnRetry;
    public final MaterialButton btnExit;

    public FragScfErrorConnectingBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, MaterialButton btnRetry, MaterialButton btnExit) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnRetry = btnRetry;
        this.btnExit = btnExit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfErrorConnectingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false keeps the returned view the layout root even when a parent is given; parent
     * then only provides layout params. Attaching happens below instead, which needs a non-null
     * parent when attachToParent is true.
     */
    public static FragScfErrorConnectingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_error_connecting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfErrorConnectingBinding bind(View rootView) {
        // id is reassigned before every lookup so missingView reports the id that just failed. For
        // example, if btn_retry is absent, the message names btn_retry and btn_exit is never
        // looked up.
        int id;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_retry;
        MaterialButton btnRetry = rootView.findViewById(id);
        if (btnRetry == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_exit;
        MaterialButton btnExit = rootView.findViewById(id);
        if (btnExit == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException even after all
        // three children were found.
        return new FragScfErrorConnectingBinding((LinearLayout) rootView, btnBack, btnRetry, btnExit);
    }

    /**
     * Returns rather than throws, and bind throws the result at each check. The message joins a
     * fixed prefix with getResourceName(id), for example ending in id/btn_exit.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
