/*
 * Gson type token capturing a Map from String to any value.
 */
package app.zallelia.typetoken;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class StringMapToken extends TypeToken<Map<String, ? extends Object>> {
}
