/*
 * Gson type token capturing a List of ActivityItem subtypes for generic deserialization.
 */
package app.zallelia.typetoken;

import java.util.List;

import net.rensatix.platform.data.models.gpsb.ActivityItem;

import com.google.gson.reflect.TypeToken;

public final class ActivityItemListToken extends TypeToken<List<? extends ActivityItem>> {
}
