package vip.analytics.plus.api;

/**
 * The backend's Retrofit interface, created by ApiManager. No call of it is used in this app.
 */
public interface AnalyticsService {
}
