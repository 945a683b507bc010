package app.zallelia.typetoken;

import java.util.List;

import net.rensatix.platform.data.models.gpsb.ActivityItem;

import l5.a_2;

/**
 * Subclassing records the full generic argument, wildcard included, in this class's superclass
 * signature.
 */
public final class ActivityItemListToken extends a_2<List<? extends ActivityItem>> {
}
