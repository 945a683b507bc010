/*
 * Immutable value object holding what an internet-unavailable dialog needs: two click callbacks
 * and six int values for its texts and buttons. The constructor stores them after checking the
 * callbacks. Equality, hash code and text form are all derived from the same eight fields in
 * declaration order, so two instances with the same callback objects and numbers act as one key.
 */
package app.onboarding.common;

import kotlin.jvm.internal.Intrinsics;

public final class InternetUnavailableDialogProperties {
    /**
     * Zero-argument callbacks; the constructor rejects null for both, so the hashCode calls on
     * them below never meet null.
     */
    public final kotlin.jvm.functions.Function0 onPrimaryButtonClicked;
    public final kotlin.jvm.functions.Function0 onSecondaryButtonClicked;
    public final int title;
    public final int description;
    public final int firstItem;
    public final int secondItem;
    public final int primaryButton;
    public final int secondaryButton;

    public InternetUnavailableDialogProperties(kotlin.jvm.functions.Function0 onPrimaryButtonClicked, kotlin.jvm.functions.Function0 onSecondaryButtonClicked, 
    int title, int description, int firstItem, int secondItem, int primaryButton, int secondaryButton) {
        // checkNotNullParameter throws at construction if either callback is null; the int fields
        // need no check.
        Intrinsics.checkNotNullParameter(onPrimaryButtonClicked, "onPrimaryButtonClicked");
        Intrinsics.checkNotNullParameter(onSecondaryButtonClicked, "onSecondaryButtonClicked");
        this.onPrimaryButtonClicked = onPrimaryButtonClicked;
        this.onSecondaryButtonClicked = onSecondaryButtonClicked;
        this.title = title;
        this.description = description;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InternetUnavailableDialogProperties)) {
            return false;
        } else {
            InternetUnavailableDialogProperties that = (InternetUnavailableDialogProperties) other;
            // Callbacks compare with their own equals, so unless the callback class defines its
            // own equality, only the very same callback object matches.
            if (!Intrinsics.areEqual(this.onPrimaryButtonClicked, that.onPrimaryButtonClicked)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onSecondaryButtonClicked, that.onSecondaryButtonClicked)) {
                return false;
            } else if (this.title != that.title) {
                return false;
            } else if (this.description != that.description) {
                return false;
            } else if (this.firstItem != that.firstItem) {
                return false;
            } else if (this.secondItem != that.secondItem) {
                return false;
            } else if (this.primaryButton != that.primaryButton) {
                return false;
            } else {
                return this.secondaryButton == that.secondaryButton;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order; title ends up multiplied by 31
        // five times and secondaryButton not at all, and int overflow simply wraps.
        return ((((((this.onPrimaryButtonClicked.hashCode() * 31 + this.onSecondaryButtonClicked.hashCode()) * 31 + this.title) * 31 + this.description) * 31 + this.firstItem) * 31 + this.secondItem) * 31 + this.primaryButton) * 31 + this.secondaryButton;
    }

    @Override
    public final String toString() {
        return "InternetUnavailableDialogProperties(onPrimaryButtonClicked=" + this.onPrimaryButtonClicked + 
            ", onSecondaryButtonClicked=" + this.onSecondaryButtonClicked + 
            ", title=" + this.title + ", description=" + this.description + 
            ", firstItem=" + this.firstItem + ", secondItem=" + this.secondItem + 
            ", primaryButton=" + this.primaryButton + ", secondaryButton=" + this.secondaryButton + ")";
    }
}
