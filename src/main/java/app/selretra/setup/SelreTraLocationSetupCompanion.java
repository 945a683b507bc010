package app.selretra.setup;

/**
 * Companion of SelreTraLocationSetupStep: makes the location services step that ActSmfOnboarding
 * shows as a bottom sheet.
 */
public final class SelreTraLocationSetupCompanion {
    public final SelreTraLocationSetupStep newInstance() {
        return new SelreTraLocationSetupStep();
    }
}
