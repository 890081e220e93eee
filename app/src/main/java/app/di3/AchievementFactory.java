package app.di3;

import app.data.PreferenceStore;

/**
 * Builds a ResetPasswordUseCase from the preference store provider. Every get() creates a new
 * instance.
 */
public final class AchievementFactory implements gb.b_2<ResetPasswordUseCase> {
    private final hc.a_2<PreferenceStore> preferenceStoreProvider;

    public AchievementFactory(hc.a_2<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static AchievementFactory create(hc.a_2<PreferenceStore> preferenceStoreProvider) {
        return new AchievementFactory(preferenceStoreProvider);
    }

    public static ResetPasswordUseCase provide(PreferenceStore userDataRepository) {
        return new ResetPasswordUseCase(userDataRepository);
    }

    @Override // gb.b_2
    public ResetPasswordUseCase get() {
        return provide(this.preferenceStoreProvider.get());
    }
}
