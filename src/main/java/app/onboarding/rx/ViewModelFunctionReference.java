package app.onboarding.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;

/**
 * A bound reference to a no-argument method of the litter box's provisioning view model, in the
 * shape Kotlin gives a `viewModel::method` reference (arity, receiver, owner, name, signature,
 * flags). Calling it runs the named method; ProvisioningConsumer hands fallbackProvisioning to
 * its 15 s fallback timer this way.
 */
public final class ViewModelFunctionReference extends FunctionReferenceImpl implements Function0 {

    public ViewModelFunctionReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        PsScf3ProvisioningViewModel viewModel = (PsScf3ProvisioningViewModel) getBoundReceiver();
        switch (getName()) {
            case "fallbackProvisioning":
                viewModel.fallbackProvisioning();
                break;
            case "pollProvisioningStatus":
                viewModel.pollProvisioningStatus();
                break;
            default:
                viewModel.restartProvisioning();
                break;
        }
        return Unit.INSTANCE;
    }
}
