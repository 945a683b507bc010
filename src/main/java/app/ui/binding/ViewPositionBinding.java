/*
 * Pairs any View with an int position and reports that View as the binding's root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ViewPositionBinding implements ViewBinding {

    /**
     * Stored as given, with no range check.
     */
    public final int position;
    @NonNull
    public final View content;

    public ViewPositionBinding(
            @NonNull View content,
            int position
    ) {
        this.position = position;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return content;
    }

}
