package collarlist;

import collarnames.CollarNameDialogHost;

/** A row of the collar-renaming list; host is the dialog that shows it (ClickHandler kind 11). */
public final class CollarListItemHolder {
    public final CollarNameDialogHost host;

    public CollarListItemHolder(CollarNameDialogHost host) {
        this.host = host;
    }
}
