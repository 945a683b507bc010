package json;

import com.google.gson.Gson;

/**
 * The Gson a DAO converts its JSON columns with (the GPSB activity data list).
 */
public final class GsonWrapper implements cropview.TransformListener {
    public final int kind;
    public final Gson gson = new Gson();

    public GsonWrapper(int kind) {
        this.kind = kind;
    }
}
