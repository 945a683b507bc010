package collarnames;

/** Hears which collar of the updating-collars list the user picked for renaming (ClickHandler kind 11). */
public interface CollarNameListener {
    void onCollarRenamed(String thingName);
}
