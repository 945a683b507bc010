/*
 * Holds the views of the scroll_recycler_01c6 layout: a ScrollView root, two buttons, a nested
 * MultiLayoutBinding, a RecyclerView and a text view. The constructor stores them as given, and
 * getRoot returns the root as a View.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.MultiLayoutBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the scroll_recycler_01c6 layout; ViewBindingFactory (app.selretra.onboarding) builds it. */
public final class ScrollRecyclerBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MultiLayoutBinding includedBinding;
    public final RecyclerView recyclerView;
    public final TextView textView;

    /**
     * firstButton and secondButton share a type, so their order in the call is all that tells them
     * apart.
     */
    public ScrollRecyclerBinding(ScrollView rootView, MaterialButton firstButton, MaterialButton secondButton, MultiLayoutBinding includedBinding, RecyclerView recyclerView, TextView textView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
