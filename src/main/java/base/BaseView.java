package base;

/**
 * A setup screen as its buttons' actions see it: the continue button moves the flow on
 * (app.binding.DispatchLambda kind 14 calls onContinue on a device.setup.SetupView).
 */
public interface BaseView {
    void onContinue();
}
