/*
 * Notification state asking the UI to offer subscription setup. It carries the comma-separated pet
 * names that NotificationsSubscriber builds, with value equality on that text.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class SetUpSubscriptionDialog implements NotificationState {
    public final String petNames;

    public SetUpSubscriptionDialog(String petNames) {
        // Not null-checked here; NotificationsSubscriber passes a joined string, which is empty
        // when no collar has a named pet.
        this.petNames = petNames;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SetUpSubscriptionDialog)) {
            return false;
        } else {
            SetUpSubscriptionDialog dialog = (SetUpSubscriptionDialog) object;
            if (!Intrinsics.areEqual(this.petNames, dialog.petNames)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences petNames, so it needs the string to be non-null.
        return this.petNames.hashCode();
    }

    @Override
    public final String toString() {
        return PetUtils.appendStringAndToString(new StringBuilder("SetUpSubscriptionDialog(petNames="), this.petNames, ")");
    }
}
