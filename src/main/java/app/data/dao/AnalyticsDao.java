/*
 * Declares the analytics data-access type; it exposes only a shared companion instance.
 */
package app.data.dao;

public interface AnalyticsDao {

    public static final AnalyticsDaoCompanion Companion = AnalyticsDaoCompanion.$$INSTANCE;
}
