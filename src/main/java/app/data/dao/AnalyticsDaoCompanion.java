package app.data.dao;

public final class AnalyticsDaoCompanion {
    /**
     * Single shared instance, exposed through the AnalyticsDao interface constant.
     */
    public static final AnalyticsDaoCompanion $$INSTANCE = new AnalyticsDaoCompanion();
}
