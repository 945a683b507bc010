/*
 * Pet and dialog state carrying a pet name and an optional image. Equality, hash and text follow
 * both fields.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

public final class SetUpSubscriptionState implements PetState, DialogState {

    public final String petName;

    public final String petImage;

    public SetUpSubscriptionState(String petName, String petImage) {
        // petName must be non-null, while petImage may be null.
        Intrinsics.checkNotNullParameter(petName, "petName");

        this.petName = petName;
        this.petImage = petImage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetUpSubscriptionState)) return false;
        SetUpSubscriptionState that = (SetUpSubscriptionState) other;
        String otherPetName = that.petName;
        if (!Intrinsics.areEqual(this.petName, otherPetName)) return false;
        if (!Intrinsics.areEqual(this.petImage, that.petImage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name's hash plus the image's hash, with 0 for a null image. For
        // example, a name hash of 2 and no image give 62.
        int hash = this.petName.hashCode() * 31;
        String image = this.petImage;
        return hash + (image == null ? 0 : image.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetUpSubscription(petName=");
        sb.append(this.petName);
        sb.append(", petImage=");
        return PetUtils.appendAndBuild(sb, this.petImage, ")");
    }
}
