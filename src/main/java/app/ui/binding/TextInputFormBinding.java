package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/** A scrolling text-input form: DispatchRunnable index 11 scrolls it down to its bottom view. */
public final class TextInputFormBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ScrollView scrollView;
    public final View bottomView;

    public TextInputFormBinding(ScrollView rootView, View bottomView) {
        this.rootView = rootView;
        this.scrollView = rootView;
        this.bottomView = bottomView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
