/*
 * Describes one training for the screens and carries it across a Parcel: the scalar fields first,
 * then its sets as a typed list through ExerciseSetModel's CREATOR. As a data class, equals and
 * hashCode include the mutable isCompleted and every set, so changing isCompleted also changes the
 * hash.
 */
package com.dravera.dailypower.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One training (a level of an exercise) with its sets. isCompleted is set when the training is
 * completed.
 */
data class TrainingModel(
    val id: Int,
    val categoryId: Int,
    val setsNumber: Int,
    val repsNumber: Int,
    val breakTimeSec: Int,
    val level: String,
    val weightAvailable: Boolean,
    val description: String,
    val detailedVideo: String,
    val activityGif: String,
    val activityVideo: String,
    val exerciseName: String,
    var isCompleted: Boolean,
    val exerciseSets: List<ExerciseSetModel>
) : Parcelable {

    /**
     * Null strings and a null set list both become empty, so the rebuilt model never holds nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt() == 1,
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt() == 1,
        parcel.createTypedArrayList(ExerciseSetModel.CREATOR).orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(categoryId)
        parcel.writeInt(setsNumber)
        parcel.writeInt(repsNumber)
        parcel.writeInt(breakTimeSec)
        parcel.writeString(level)
        parcel.writeInt(if (weightAvailable) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(detailedVideo)
        parcel.writeString(activityGif)
        parcel.writeString(activityVideo)
        parcel.writeString(exerciseName)
        parcel.writeInt(if (isCompleted) 1 else 0)
        // writeTypedList writes the size and then each set through its own writeToParcel;
        // createTypedArrayList with the same CREATOR reads it back.
        parcel.writeTypedList(exerciseSets)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TrainingModel> {
        override fun createFromParcel(parcel: Parcel) = TrainingModel(parcel)
        override fun newArray(size: Int): Array<TrainingModel?> = arrayOfNulls(size)
    }
}
