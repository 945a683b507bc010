package app.binding;

/** InfoDialogFragment's companion object: it holds no members. */
public final class InfoCompanion {
}
