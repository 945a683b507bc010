package app.data.dao;

public final class ActivityCallback {
    /**
     * Single shared instance, exposed through the CsdDoorActivityDao interface constant.
     */
    public static final ActivityCallback INSTANCE = new ActivityCallback();
}
