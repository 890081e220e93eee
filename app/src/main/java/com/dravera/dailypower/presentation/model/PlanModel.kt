/*
 * Carries a plan and its description entries across a Parcel. The entries go as a count, then a
 * title, description and image for each one.
 */
package com.dravera.dailypower.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.dravera.dailypower.domain.entity.workout.PlanDescription

/**
 * A plan of a course as its list and details screens show it.
 */
class PlanModel(
    val id: Int,
    val name: String,
    val order: Int,
    val image: String?,
    val description: String,
    val videoUrl: String?,
    val previewUrl: String?,
    val descriptions: List<PlanDescription>,
    val subscriptionExist: Boolean,
    val isCompleted: Boolean,
    val isAvailable: Boolean
) : Parcelable {

    /**
     * Null name or description become empty strings, while the other strings keep null. List(n)
     * reads the entries in order, and a count of 0 reads nothing and gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        List(parcel.readInt()) { PlanDescription(parcel.readString() ?: "", parcel.readString(), parcel.readString()) },
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(order)
        parcel.writeString(image)
        parcel.writeString(description)
        parcel.writeString(videoUrl)
        parcel.writeString(previewUrl)
        // The count must come before the entries so the reader knows how many triples follow; for
        // example, two entries write 2 and then six strings.
        parcel.writeInt(descriptions.size)
        descriptions.forEach {
            parcel.writeString(it.title)
            parcel.writeString(it.description)
            parcel.writeString(it.image)
        }
        parcel.writeInt(if (subscriptionExist) 1 else 0)
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeInt(if (isAvailable) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PlanModel> {
        override fun createFromParcel(parcel: Parcel) = PlanModel(parcel)
        override fun newArray(size: Int): Array<PlanModel?> = arrayOfNulls(size)
    }
}
