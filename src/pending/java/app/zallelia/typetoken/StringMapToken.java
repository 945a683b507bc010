package app.zallelia.typetoken;

import java.util.Map;

import l5.a_2;

/**
 * The superclass signature keeps the String keys and wildcard values.
 */
public final class StringMapToken extends a_2<Map<String, ? extends Object>> {
}
