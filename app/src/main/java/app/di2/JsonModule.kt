/*
 * Supplies the JSON tooling: TypedReader bound to JsonResponseConverter, and a Moshi of the type
 * that NetworkModule's auth and API Retrofits take for their converters.
 */
package app.di2

import com.dravera.dailypower.data.serialization.WorkoutSetAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import api.json.JsonResponseConverter
import api.json.TypedReader

/**
 * Moshi tries adapters in the order they are added, so WorkoutSetAdapter takes precedence over any
 * type AdapterFactory also handles.
 */
@Module
class JsonModule {

    /**
     * Whoever asks for TypedReader receives the injected JsonResponseConverter.
     */
    @Provides
    fun provideJsonConverter(jsonConverter: JsonResponseConverter): TypedReader = jsonConverter

    /**
     * A new Moshi, with its own adapter cache, is built on each call.
     */
    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(WorkoutSetAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
}
