/*
 * Shows and hides a single loading dialog for a BaseMqttActivity and binds a ProductPresenter,
 * supplied by subclasses through getViewModel, to the lifecycle. onCreate calls observeViewModel
 * to subscribe to the presenter's loading state, onResume calls loadProducts, and onStop calls
 * dispose. showOrDismissDialog keeps at most one dialog in the dialog field: a show request while
 * one exists does nothing, and a dismiss clears the field.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.w0_2;

import app.base2.BaseMqttActivity;
import app.collar.dialog.UpdatingCollarsDialog;
import app.functional.Supplier;
import app.permission.ActionLambda;
import app.product.ProductPresenter;
import app.schedule.ui.FunctionObserverAdapter;
import app.util3.DialogHelper;

import android.app.Dialog;

import net.rensatix.platform.R;

public abstract class SettingsDialogBase extends BaseMqttActivity {
	public Dialog dialog;

	/**
	 * With show true and no dialog, it first dismisses any UpdatingCollarsDialog found by its
	 * class-name tag in the dashboard card fragment's child manager, then creates and shows a new
	 * dialog whose ActionLambda carries onDismiss.
	 */
	public final void showOrDismissDialog(boolean show, Supplier onDismiss) {
		if (show && dialog == null) {
			// If the dashboard card fragment is absent, the collar dialog lookup is skipped and
			// the new dialog is still shown.
			Fragment dashboardFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_dashboard_card);

			if (dashboardFragment != null) {
				FragmentManager fm = dashboardFragment.getChildFragmentManager();
				if (fm != null) {
					Fragment updatingCollarsFragment = fm.findFragmentByTag(UpdatingCollarsDialog.class.getName());

					// Close a collar update dialog that is still open on the dashboard
					if (updatingCollarsFragment != null) {
						DialogFragment updatingCollarsDialog = updatingCollarsFragment instanceof DialogFragment ? (DialogFragment) updatingCollarsFragment : null;
						if (updatingCollarsDialog != null) {
							updatingCollarsDialog.dismiss();
						}
					}
				}
			}

			dialog = DialogHelper.create(this, new ActionLambda(23, onDismiss, this));
			dialog.show();

		} else if (!show) {
			if (dialog != null) {

				if (dialog != null) {
					dialog.dismiss();
				}

				// Clearing the field lets a later show request build a fresh dialog.
				dialog = null;
			}
		}

	}

	/**
	 * Public and not final, so subclasses may replace it; onCreate calls it once after
	 * super.onCreate.
	 */
	public void observeViewModel() {
		ProductPresenter viewModel = this.getViewModel();
		LiveData liveData = viewModel.getLoadingState();
		liveData.observe(this, new FunctionObserverAdapter(26, (kotlin.jvm.functions.Function1) new w0_2(27, this, viewModel)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		observeViewModel();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.getViewModel().loadProducts();
	}

	@Override
	public final void onStop() {
		this.getViewModel().dispose();
		super.onStop();
	}

	/**
	 * Called on each onCreate, onResume and onStop; it must return the presenter those calls act
	 * on.
	 */
	public abstract ProductPresenter getViewModel();
}
