/*
 * Single-method callback that receives the View that was clicked.
 */
package ui.listeners;

import android.view.View;

public interface ViewClickListener {
	void onClick(View v);
}
