package repository;

import app.devices.ResponseMapper2;

/** The LTE response mappers the home reads under these names (ResponseMapper2's kinds). */
public final class ResponseMappers {
    private ResponseMappers() {
    }

    /** The fence list response to its list of fences (kind 16). */
    public static final ResponseMapper2 LTE_FENCE_LIST = new ResponseMapper2(16);

    /** An MQTT message to the charging base battery status it carries, or nothing (kind 23). */
    public static final ResponseMapper2 CRADLE_BATTERY_STATUS = new ResponseMapper2(23);
}
