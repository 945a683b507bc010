package app.mqtt;

/** Injector of PsMqttService (the name its inject step casts to); implemented by the service component. */
public interface PsDataAnalyticDao {
}
