package collarnames;

/**
 * The dialog that lists the collars for renaming (ClickHandler kind 11); fragment is the screen
 * that opened it, whose nameListener hears the picked collar.
 */
public final class CollarNameDialogHost {
    public final Screen fragment;

    public CollarNameDialogHost(Screen fragment) {
        this.fragment = fragment;
    }

    /** The screen behind the dialog; a null nameListener drops the pick. */
    public static class Screen {
        public CollarNameListener nameListener;
    }
}
