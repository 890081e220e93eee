/*
 * Declares the single sink that analytics events are handed to through track.
 */
package app.analytics

interface AnalyticsSender {
    fun track(event: AnalyticsEvent)
}
