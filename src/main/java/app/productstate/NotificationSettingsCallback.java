/*
 * One Consumer class handles the notification settings model's Rx callbacks, and switchId chooses
 * the role. 0 takes a product and publishes it as a new NotificationSettingsState. 1 takes a
 * Throwable and publishes a PRODUCT_NOT_FOUND error whatever the cause. Any other value
 * republishes the product already held in the current state.
 */
package app.productstate;

import io.reactivex.rxjava3.functions.Consumer;

import errortypes.ErrorReason;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import settings.NotificationSettingsError;
import settings.NotificationSettingsState;
import net.rensatix.platform.viewmodels.gpsb.home.settings.notifications.PsGpsbNotificationSettingsViewModel;

public final class NotificationSettingsCallback implements Consumer {
	
	public final int switchId;
	public final PsGpsbNotificationSettingsViewModel model;
	
	public NotificationSettingsCallback(PsGpsbNotificationSettingsViewModel model, int switchId) {
		this.switchId = switchId;
		this.model = model;
	}
	
	@Override
	public final void accept(Object t) {
		int switchId = this.switchId;
		PsGpsbNotificationSettingsViewModel model = this.model;
		switch (switchId) {
			case 0: {
				PsGpsbProduct product = (PsGpsbProduct) t;
				model.getProductState().setValue(new NotificationSettingsState(product));
				return;
			}
			
			case 1: {
				Throwable it = (Throwable) t;
				model.getProductState().setValue(new NotificationSettingsError(ErrorReason.PRODUCT_NOT_FOUND));
				return;
			}
			
			default: {
				// Re-publishes the current product once the update went through
				NotificationSettingsState state = model.getProductState().getValue();
				// Nothing is published when the model holds no state or that state has no product.
				if (state != null) {
					PsGpsbProduct product = state.getProduct();
					if (product != null) {
						model.getProductState().setValue(new NotificationSettingsState(product));
					}
				}
				return;
			}
		}
	}
	
}
