package app.account

import com.dravera.dailypower.data.serialization.DayOfWeekAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * DayOfWeekAdapter is added before KotlinJsonAdapterFactory, so Moshi consults it first for any type
 * both can handle.
 */
internal object MoshiProvider : () -> Moshi {
    override fun invoke(): Moshi {
        return Moshi
            .Builder()
            .add(DayOfWeekAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
