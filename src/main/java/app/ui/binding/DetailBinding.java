package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_detail (a titled list of devices with an add button and a bottom action), written
 * in the shape of the generated ones; FragmentBindingFactory looks the views up and builds it.
 */
public final class DetailBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton bottomActionLayout;
    public final AppCompatImageView btnAddCard;
    public final RecyclerView devicesRecycler;
    public final TextView pageTitle;

    public DetailBinding(ScrollView rootView, MaterialButton bottomActionLayout, AppCompatImageView btnAddCard, RecyclerView devicesRecycler, TextView pageTitle) {
        this.rootView = rootView;
        this.bottomActionLayout = bottomActionLayout;
        this.btnAddCard = btnAddCard;
        this.devicesRecycler = devicesRecycler;
        this.pageTitle = pageTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
