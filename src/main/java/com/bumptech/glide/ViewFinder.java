package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View binding's findChildViewById, under the name the litter box list adapters' bind code calls (as d_2.n). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
