/*
 * Collects the JSON key names used in door activity messages: top-level data, code, timestamp and
 * thing name, plus payload keys for pet, title, tag, access, battery and schedule details.
 */
package net.rensatix.platform.data.models.prirobex;

public final class PsCSDDoorActivityKt {

    private static final String FIELD_DATA = "data";

    private static final String FIELD_CODE = "code";

    private static final String FIELD_TIMESTAMP = "timestamp";

    private static final String FIELD_THINGNAME = "thingName";

    private static final String FIELD_PAYLOAD = "payload";

    private static final String FIELD_PAYLOAD_PET_ID = "petId";

    private static final String FIELD_PAYLOAD_TITLE = "title";

    /**
     * The tag identifier is read from the key "rfId", not one named after tags.
     */
    private static final String FIELD_PAYLOAD_TAG_ID = "rfId";

    private static final String FIELD_PAYLOAD_ACCESS = "access";

    private static final String FIELD_PAYLOAD_PET_IDS = "petIds";

    private static final String FIELD_PAYLOAD_BATTERY_LEVEL = "batteryLevel";

    private static final String FIELD_PAYLOAD_SCHEDULE_ID = "scheduleId";
}
