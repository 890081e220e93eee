package app.di3;

import app.data.PreferenceStore;

/**
 * Builds an AchievementHolder from the preference store provider. Every get() creates a new
 * instance.
 */
public final class AchievementFactory implements gb.b_2<AchievementHolder> {
    private final hc.a_2<PreferenceStore> preferenceStoreProvider;

    public AchievementFactory(hc.a_2<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static AchievementFactory create(hc.a_2<PreferenceStore> preferenceStoreProvider) {
        return new AchievementFactory(preferenceStoreProvider);
    }

    public static AchievementHolder provide(PreferenceStore userDataRepository) {
        return new AchievementHolder(userDataRepository);
    }

    @Override // gb.b_2
    public AchievementHolder get() {
        return provide(this.preferenceStoreProvider.get());
    }
}
