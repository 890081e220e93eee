package app.account

import com.dravera.dailypower.data.serialization.DayOfWeekAdapter
import com.squareup.moshi.Moshi
import db.a_2

/**
 * DayOfWeekAdapter is added before a_2, so Moshi consults it first for any type both can handle.
 */
internal object MoshiProvider : () -> Moshi {
    override fun invoke(): Moshi {
        return Moshi
            .Builder()
            .add(DayOfWeekAdapter())
            .add(a_2())
            .build()
    }
}
