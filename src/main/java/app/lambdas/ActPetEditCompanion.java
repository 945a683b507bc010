package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The disconnect callback of the sign-out clean-up (ClearPreferencesCoroutine): the user is
 * leaving, so whether the BLE link closed cleanly changes nothing.
 */
public final class ActPetEditCompanion implements Function1<Boolean, Unit> {
    public static final ActPetEditCompanion INSTANCE = new ActPetEditCompanion();

    private ActPetEditCompanion() {
    }

    @Override
    public Unit invoke(Boolean success) {
        return Unit.INSTANCE;
    }
}
