/*
 * Holds the ScrollView root of a settings screen together with two buttons, a feature image and
 * two bullet lists, each stored exactly as the constructor receives it.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsBulletListView;

/**
 * Binding for layout bullet_list_settings: a ScrollView root and the views the screen keeps.
 */
public final class BulletListSettingsBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton button3;

    public final MaterialButton button4;

    public final ImageView gpsbFeatureImage;

    public final PsBulletListView section1List;

    public final PsBulletListView section2List;

    /**
     * Arguments are assigned in field order: both buttons, then the image, then section1List
     * before section2List. Swapping two same-typed arguments still compiles.
     */
    public BulletListSettingsBinding(ScrollView rootView, MaterialButton button3, MaterialButton button4, ImageView gpsbFeatureImage, PsBulletListView section1List, PsBulletListView section2List) {
        this.rootView = rootView;
        this.button3 = button3;
        this.button4 = button4;
        this.gpsbFeatureImage = gpsbFeatureImage;
        this.section1List = section1List;
        this.section2List = section2List;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
