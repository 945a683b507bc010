package app.schedule.ui;

/**
 * A utility class for building JSON objects.
 */
public abstract class JsonUtils {

    /**
     * Shared instance for JSON operations, provided for use in other classes in the application.
     */
    public static final com.google.gson.Gson gson = new com.google.gson.Gson();

    /**
     * Adds a key-value pair to a JSON object if the value is not blank or null.
     *
     * @param json The object to which the key-value pair should be added.
     * @param key The name by which the value can be retrieved from the JSON object.
     * @param value The value to be added. If this is blank or null, it won't be added.
     */
    public static void putIfNotBlank(com.google.gson.JsonObject json, String key, String value) {
        // null is checked first, so isBlank is only called with a non-null value. Rejected values leave
        // the key absent rather than stored.
        if (value != null && !kotlin.text.StringsKt.isBlank(value)) {
            json.addProperty(key, value);
        }
    }
}
