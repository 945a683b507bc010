package json;

import com.google.gson.Gson;

/**
 * The Gson a DAO converts its JSON columns with (the GPSB activity data list).
 */
public final class GsonWrapper implements cropview.TransformListener {
    public final int kind;
    public final Gson gson = new Gson();
    /** As the crop screen's transform listener: the UCropActivity whose angle label it updates. */
    public final Object target;

    public GsonWrapper(int kind) {
        this(kind, null);
    }

    public GsonWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
