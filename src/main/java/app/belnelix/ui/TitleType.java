/*
 * Two title kinds, each holding a fixed int title value that getTitle returns, with an entries
 * list built once from values().
 */
package app.belnelix.ui;

import app.util3.CommonUtils;
import kotlin.enums.EnumEntries;

public enum TitleType implements ObserverLambda {
    Name(2131954135),
    Activity(2131954134);

    private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());
    private final int title;

    TitleType(int title) {
        this.title = title;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getTitle() {
        return title;
    }
}
