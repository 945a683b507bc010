/*
 * Immutable update state shown while the update check is pending, holding an optional profile
 * image and a required pet name. Value equality and hashing cover both fields, so two instances
 * with the same data compare equal. ModelResultConsumer reads petName from it when leaving this
 * state.
 */
package app.cradle.state;

import app.util.PetUtils;
import app.ui.widget.Checks;

public final class LoadingState implements UpdateState {
    public final String profileImage;
    public final String petName;

    public LoadingState(String profileImage, String petName) {
        // Only petName is checked for null; profileImage may be null.
        Checks.checkNotNullParameter(petName, "petName");
        this.profileImage = profileImage;
        this.petName = petName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingState)) {
            return false;
        }
        LoadingState other = (LoadingState) o;
        String imageUrl = other.profileImage;
        if (!Checks.areEqual(this.profileImage, imageUrl) || !Checks.areEqual(this.petName, other.petName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null image hashes as 0, giving 31 times the image hash plus the name hash.
        int result = this.profileImage == null ? 0 : this.profileImage.hashCode();
        return this.petName.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return PetUtils.finishString(new StringBuilder("Loading(profileImage=").append(this.profileImage).append(", petName="), this.petName, ")");
    }
}
