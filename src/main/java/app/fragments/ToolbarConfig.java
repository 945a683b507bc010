/*
 * Lets a fragment say whether the toolbar shows, what its title is, and whether the title
 * auto-sizes.
 */
package app.fragments;

import android.content.Context;

public interface ToolbarConfig {
    boolean hasToolbar();

    String getTitle(Context context);

    boolean isTitleAutoSizeEnabled();
}
