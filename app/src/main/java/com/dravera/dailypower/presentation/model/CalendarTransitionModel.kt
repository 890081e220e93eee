/*
 * Carries the calendar screen's arguments across a Parcel, storing booleans as 1 or 0.
 */
package com.dravera.dailypower.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the calendar screen is opened with: the plan, its course and whether it may be used.
 */
class CalendarTransitionModel(
    val isPurchased: Boolean,
    val title: String,
    val courseId: Int,
    val isFree: Boolean,
    val planId: Int
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null title becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() == 1,
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPurchased) 1 else 0)
        parcel.writeString(title)
        parcel.writeInt(courseId)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(planId)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents() = 0

    /**
     * Android looks up this companion as the required CREATOR field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CalendarTransitionModel> {
        override fun createFromParcel(parcel: Parcel) = CalendarTransitionModel(parcel)
        override fun newArray(size: Int): Array<CalendarTransitionModel?> = arrayOfNulls(size)
    }
}
