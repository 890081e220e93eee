/*
 * Holds one set's targets and its recorded result. It crosses a Parcel as twelve ints, written and
 * read in the same order, with booleans stored as 1 or 0.
 */
package com.dravera.dailypower.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One set of a training: its target (the previous result) and what was done this time. weight,
 * repeatCount and isCompleted change when a set result is recorded.
 */
class ExerciseSetModel(
    val setNumber: Int,
    val targetReps: Int,
    val trainingId: Int,
    val setIndex: Int,
    val isWeighted: Boolean,
    val targetWeight: Int,
    var weight: Int,
    var repeatCount: Int,
    var isCompleted: Boolean,
    val isEditable: Boolean,
    val repTime: Int = 0,
    val project: Int = 0
) : Parcelable {

    /** Takes over the recorded result of [other], the same set edited elsewhere. */
    fun update(other: ExerciseSetModel) {
        // Only the recorded fields are copied; numbering, targets, ids and flags stay as they
        // were.
        weight = other.weight
        repeatCount = other.repeatCount
        isCompleted = other.isCompleted
    }

    /**
     * The fifth, ninth and tenth values are booleans (isWeighted, isCompleted, isEditable);
     * repTime and project are read even when they hold defaults, so both sides stay aligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Adding or moving a field here needs the same change in the parcel constructor, or every
     * later field is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(setNumber)
        parcel.writeInt(targetReps)
        parcel.writeInt(trainingId)
        parcel.writeInt(setIndex)
        parcel.writeInt(if (isWeighted) 1 else 0)
        parcel.writeInt(targetWeight)
        parcel.writeInt(weight)
        parcel.writeInt(repeatCount)
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeInt(repTime)
        parcel.writeInt(project)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ExerciseSetModel> {
        override fun createFromParcel(parcel: Parcel) = ExerciseSetModel(parcel)
        override fun newArray(size: Int): Array<ExerciseSetModel?> = arrayOfNulls(size)
    }
}
