package app.decor;

import H6.a_2;

import app.util3.CommonUtils;

public enum SelectionMode
{
    First,
    Second,
    None;

    /**
     * Built once from values(); getEntries always returns this one shared instance.
     */
    private static final a_2 ENTRIES = CommonUtils.createEnumEntries(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
