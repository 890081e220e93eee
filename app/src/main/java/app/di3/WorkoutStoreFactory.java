/*
 * Dagger factory that builds ProfilePhotoInteractor objects from a ProfileRepository provider and
 * a Context provider. create only wraps the two providers. Each get call reads both providers and
 * passes the values to newInstance, which calls the interactor's constructor.
 */
package app.di3;

import android.content.Context;

import app.data.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutStoreFactory implements Factory<ProfilePhotoInteractor> {
    private final Provider<Context> contextProvider;
    private final Provider<ProfileRepository> gatewayProvider;

    /**
     * The repository provider comes first and the context second, the same order newInstance uses.
     */
    public WorkoutStoreFactory(Provider<ProfileRepository> gatewayProvider, Provider<Context> contextProvider) {
        this.gatewayProvider = gatewayProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * A new interactor is built on every call. Whether the repository and context are shared
     * between calls depends on how those providers are bound.
     */
    public ProfilePhotoInteractor get() {
        return newInstance(this.gatewayProvider.get(), this.contextProvider.get());
    }

    public static WorkoutStoreFactory create(Provider<ProfileRepository> gatewayProvider, Provider<Context> contextProvider) {
        return new WorkoutStoreFactory(gatewayProvider, contextProvider);
    }

    public static ProfilePhotoInteractor newInstance(ProfileRepository profileRepository, Context context) {
        return new ProfilePhotoInteractor(profileRepository, context);
    }
}
