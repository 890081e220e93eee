/*
 * Carries plan, course, week, day index and training category id and title between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must agree on field order:
 * five ints, then the title string.
 */
package com.dravera.dailypower.data.serialization

import android.os.Parcel
import android.os.Parcelable

class ExerciseParcelableInfo(
    private val planId: Int,
    private val courseId: Int,
    private val weekId: Int,
    private val dayIndex: Int,
    private val trainingCategoryId: Int,
    private val trainingCategoryTitle: String
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them; a null title string becomes
     * empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    fun getPlanId() = planId

    fun getCourseId() = courseId

    fun getWeekId() = weekId

    fun getDayIndex() = dayIndex

    fun getTrainingCategoryId() = trainingCategoryId

    fun getTrainingCategoryTitle() = trainingCategoryTitle

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(planId)
        parcel.writeInt(courseId)
        parcel.writeInt(weekId)
        parcel.writeInt(dayIndex)
        parcel.writeInt(trainingCategoryId)
        parcel.writeString(trainingCategoryTitle)
    }

    /**
     * Android rebuilds instances through the static CREATOR field, and newArray only allocates
     * null slots.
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
