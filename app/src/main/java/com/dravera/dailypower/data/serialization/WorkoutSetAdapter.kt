package com.dravera.dailypower.data.serialization

import com.dravera.dailypower.data.response.workout.WorkoutSetResultResponse
import com.dravera.dailypower.domain.entity.workout.WorkoutSetEntity
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class WorkoutSetAdapter {

    // Accepts either an array of sets or a single set object
    @FromJson
    fun workoutSetListFromJson(
        jsonReader: JsonReader,
        delegate: JsonAdapter<WorkoutSetEntity>,
        delegateList: JsonAdapter<List<WorkoutSetEntity>>
    ): WorkoutSetResultResponse {
        // A single object is wrapped in a one-element list, and anything else gives an empty list,
        // so workoutSets is never null.
        val workoutSet = when (jsonReader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> {
                delegateList.fromJson(jsonReader)
            }
            JsonReader.Token.BEGIN_OBJECT -> {
                delegate.fromJson(jsonReader)?.let { listOf(it) }
            }
            else -> null
        } ?: listOf()

        return WorkoutSetResultResponse(workoutSets = workoutSet)
    }
}
