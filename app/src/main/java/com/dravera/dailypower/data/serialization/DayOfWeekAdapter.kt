/*
 * Moshi adapter that turns a JSON days value into a List<DayOfWeekEntity>, handing the actual
 * parsing to Moshi's own adapters for one day and for a list of days.
 */
package com.dravera.dailypower.data.serialization

import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class DayOfWeekAdapter {

    // Accepts either an array of days or a single day object
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        delegate: JsonAdapter<DayOfWeekEntity>,
        delegateList: JsonAdapter<List<DayOfWeekEntity>>
    ): List<DayOfWeekEntity> {
        // Peeking does not consume the token, so the chosen delegate reads the whole value, and
        // any null outcome becomes an empty list, so callers never receive null.
        return when (jsonReader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> {
                delegateList.fromJson(jsonReader)
            }
            JsonReader.Token.BEGIN_OBJECT -> {
                delegate.fromJson(jsonReader)?.let {
                    listOf(it)
                }
            }
            else -> null
        } ?: emptyList()
    }
}
