/*
 * One click listener class serves two buttons of CsdBluetoothErrorFragment, and kind picks which.
 * Kind 0 hides the progress dialog, makes the owner fragment the activity's stateHolder and
 * rechecks Bluetooth permissions. Any other kind records the exit tap and finishes the activity.
 */
package app.prisano.ui;

import android.view.View;

import app.util3.CsdUtilsKt;

import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding;
import app.csd.onboarding.OnboardingListener;

public final class OnBoardingClickListener implements View.OnClickListener {
	
	public final int kind;
	public final CsdBluetoothErrorFragment owner;
	
	public OnBoardingClickListener(CsdBluetoothErrorFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		int kind = this.kind;
		CsdBluetoothErrorFragment owner = this.owner;
		switch (kind) {
			case 0: {
				CsdBluetoothErrorFragment.Companion companion = CsdBluetoothErrorFragment.Companion;
				
				OnboardingListener listener = owner.listener;
				
				// Touches the lazy value so it is initialized
				owner.getHubId();
				// The owner's listener must be the ActCSDOnBoarding activity, or this cast throws.
				ActCSDOnBoarding actCSDOnBoarding = (ActCSDOnBoarding) listener;
				actCSDOnBoarding.showProgressDialog(false);
				actCSDOnBoarding.stateHolder = owner;
				actCSDOnBoarding.checkBluetoothPermissions();
				return;
			}
			
			default: {
				CsdBluetoothErrorFragment.Companion companion = CsdBluetoothErrorFragment.Companion;
				
				CsdUtilsKt.trackBluetoothExitTapped();
				
				OnboardingListener listener = owner.listener;
				
				ActCSDOnBoarding actCSDOnBoarding = (ActCSDOnBoarding) listener;
				actCSDOnBoarding.finish();
				return;
			}
		}
	}
	
}
