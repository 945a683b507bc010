/*
 * Holds JSON field names for SelreTra activity records as private constants. The two food-low keys
 * spell the same words in snake_case and in camelCase, so both spellings are kept as separate
 * constants.
 */
package net.rensatix.platform.data.models.selretra;

public final class PsSelreTraActivityKt {
    private static final String FIELD_AMOUNT = "amount";

    private static final String FIELD_DB_IS_FOOD_LOW = "is_food_low";

    private static final String FIELD_IS_FOOD_LOW = "isFoodLow";

    private static final String FIELD_MESSAGE_TYPE = "message_type";

    private static final String FIELD_PAYLOAD = "payload";

    private static final String FIELD_SOURCE = "source";

    private static final String FIELD_THINGNAME = "thingName";

    private static final String FIELD_TIME = "time";
}
