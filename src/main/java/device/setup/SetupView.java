/*
 * Setup screen view contract that adds nothing to BaseView.
 */
package device.setup;

import base.BaseView;

public interface SetupView extends BaseView {}
