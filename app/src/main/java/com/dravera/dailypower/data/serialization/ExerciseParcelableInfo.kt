package com.dravera.dailypower.data.serialization

import android.os.Parcel
import android.os.Parcelable

class ExerciseParcelableInfo(
    private val id: Int,
    private val sets: Int,
    private val reps: Int,
    private val duration: Int,
    private val rest: Int,
    private val trainingCategoryTitle: String
) : Parcelable {

    /**
     * Fields must be read in the same order writeToParcel writes them. A null title is read back
     * as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    fun getId() = id

    fun getSets() = sets

    fun getReps() = reps

    fun getDuration() = duration

    fun getRest() = rest

    fun getTrainingCategoryTitle() = trainingCategoryTitle

    override fun describeContents() = 0

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(sets)
        parcel.writeInt(reps)
        parcel.writeInt(duration)
        parcel.writeInt(rest)
        parcel.writeString(trainingCategoryTitle)
    }

    /**
     * Android finds the creator through the static field named CREATOR, so this companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ExerciseParcelableInfo> {
        override fun createFromParcel(parcel: Parcel): ExerciseParcelableInfo {
            return ExerciseParcelableInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseParcelableInfo?> {
            return arrayOfNulls(size)
        }
    }
}
