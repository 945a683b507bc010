/*
 * Lists the two feedback choices, each paired with a fixed string id.
 */
package net.rensatix.platform.data.models;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsFeedbackChoice {
    GREAT("great"),
    NOT_GOOD("notGood");

    private final String id;

    /**
     * Built once when the enum loads, by CommonUtils.createEnumEntries from values(); getEntries
     * returns this same object every time.
     */
    private static final EnumEntries<PsFeedbackChoice> $ENTRIES = CommonUtils.createEnumEntries(values());

    PsFeedbackChoice(String str) {
        this.id = str;
    }

    public static EnumEntries<PsFeedbackChoice> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return this.id;
    }
}
