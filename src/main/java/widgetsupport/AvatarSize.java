package widgetsupport;

import java.util.Arrays;
import java.util.List;

/**
 * Size variations of PsAvatarWithBottomIconAndProgressView (attribute index 4 holds the ordinal):
 * Large applies the large ring and avatar dimensions, Small the small ones.
 */
public enum AvatarSize {
    Large,
    Small;

    /** The entries in ordinal order, as the attribute's index reads them. */
    public static List<AvatarSize> getEntries() {
        return Arrays.asList(values());
    }
}
