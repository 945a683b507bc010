package widgetsupport;

/** The avatar size used when the layout gives none (or an unknown index). */
public final class AvatarSizeDefaults {
    public static final AvatarSize defaultSize = AvatarSize.Large;

    private AvatarSizeDefaults() {
    }
}
