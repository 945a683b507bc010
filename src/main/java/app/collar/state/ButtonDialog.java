package app.collar.state;

import java.util.Objects;

import net.rensatix.platform.data.models.lte.PsLteCollarInstructionsType;

/**
 * The change-correction screen's message once its collar is loaded (LteSettingsConsumer kind 1):
 * the collar's thing name, its pet's profile image (null without a pet), the thing name the screen
 * waits for ("" when none) and the collar's instructions type, for the dialog that shows them.
 */
public final class ButtonDialog {
    public final String thingName;
    public final String profileImage;
    public final String pendingThingName;
    public final PsLteCollarInstructionsType instructionsType;

    public ButtonDialog(String thingName, String profileImage, String pendingThingName,
            PsLteCollarInstructionsType instructionsType) {
        this.thingName = thingName;
        this.profileImage = profileImage;
        this.pendingThingName = pendingThingName;
        this.instructionsType = instructionsType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ButtonDialog)) return false;
        ButtonDialog that = (ButtonDialog) other;
        return Objects.equals(thingName, that.thingName) && Objects.equals(profileImage, that.profileImage)
                && Objects.equals(pendingThingName, that.pendingThingName) && instructionsType == that.instructionsType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(thingName, profileImage, pendingThingName, instructionsType);
    }

    @Override
    public String toString() {
        return "ButtonDialog(thingName=" + thingName + ", profileImage=" + profileImage + ", pendingThingName="
                + pendingThingName + ", instructionsType=" + instructionsType + ")";
    }
}
