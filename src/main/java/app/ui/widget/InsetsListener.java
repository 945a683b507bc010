/*
 * Callback contract that takes a view, its window insets and a Padding, and returns insets.
 */
package app.ui.widget;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, Padding padding);
}
