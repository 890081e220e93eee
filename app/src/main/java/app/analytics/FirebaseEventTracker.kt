/*
 * Sends analytics events to Firebase Analytics by copying each event's parameter map into a Bundle
 * of strings and logging it under the event's name.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventTracker(
    private val firebaseInstance: FirebaseAnalytics
) : AnalyticsSender{

    override fun track(event: AnalyticsEvent) {
        val eventBundle = Bundle()
        // An event with no params is logged with an empty bundle.
        event.params.forEach {
            val (key, value) = it
            eventBundle.putString(key, value)
        }
        firebaseInstance.logEvent(event.name, eventBundle)
    }
}
