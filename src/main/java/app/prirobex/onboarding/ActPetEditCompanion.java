package app.prirobex.onboarding;

/** Injector of ActCSDOnBoarding; implemented by the activity component. */
public interface ActPetEditCompanion {
}
