package app.collar.state;

/**
 * The collar details screen's dialog telling that the collar left the cradle while its update was
 * being started (OtaResultConsumer puts it on CollarDetailsLoaded). Equality is by type only.
 */
public final class CollarUndockedDialog implements DialogState {
    public static final CollarUndockedDialog INSTANCE = new CollarUndockedDialog();

    private CollarUndockedDialog() {
    }

    @Override
    public String toString() {
        return "CollarUndockedDialog";
    }
}
