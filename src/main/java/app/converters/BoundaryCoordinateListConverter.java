package app.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;

/**
 * Column converter for a fence's area: the coordinate list is stored as its JSON array, as the
 * insertion adapter writes it. The int is the decompiled converter slot and picks nothing.
 */
public final class BoundaryCoordinateListConverter {
    private static final Gson GSON = new Gson();
    private static final Type LIST_TYPE = new TypeToken<List<PsBoundaryCoordinate>>() { }.getType();

    public final int slot;

    public BoundaryCoordinateListConverter(int slot) {
        this.slot = slot;
    }

    /** The stored coordinates; an empty list for a NULL column. */
    public final List<PsBoundaryCoordinate> toCoordinateList(String value) {
        List<PsBoundaryCoordinate> list = value == null ? null : GSON.fromJson(value, LIST_TYPE);
        return list == null ? new java.util.ArrayList<>() : list;
    }

    public final List<PsBoundaryCoordinate> toCoordinates(String value) {
        return toCoordinateList(value);
    }

    public final String fromCoordinateList(List<PsBoundaryCoordinate> list) {
        return GSON.toJson(list);
    }
}
