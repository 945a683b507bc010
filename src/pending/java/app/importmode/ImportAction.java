package app.importmode;

import H6.a_2;

import app.util3.CommonUtils;

public enum ImportAction {
    IMPORT,
    ADD;

    /**
     * Built once, from values(), when the enum class loads.
     */
    private static final a_2 entries = CommonUtils.createEnumEntries(values());

    public static a_2 getEntries() {
        return entries;
    }
}
