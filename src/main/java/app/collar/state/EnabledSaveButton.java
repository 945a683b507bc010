/*
 * UI state telling whether the save button should be enabled, with equality on that flag.
 */
package app.collar.state;

public final class EnabledSaveButton implements UiState {
    public final boolean enableSaveButton;

    public EnabledSaveButton(boolean enableSaveButton) {
        this.enableSaveButton = enableSaveButton;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EnabledSaveButton)) {
            return false;
        }
        EnabledSaveButton enabledSaveButton = (EnabledSaveButton) object;
        // Equal only when the flags match, so the enabled and disabled states never compare equal.
        if (this.enableSaveButton != enabledSaveButton.enableSaveButton) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same constants as Boolean.hashCode: true gives 1231 and false gives 1237.
        return (this.enableSaveButton ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        boolean enableSaveButton = this.enableSaveButton;
        StringBuilder sb = new StringBuilder("EnabledSaveButton(enableSaveButton=");
        sb.append(enableSaveButton);
        sb.append(')');
        return sb.toString();
    }
}
