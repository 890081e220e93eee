/*
 * Provides TrainingCategoryMapper, which takes no constructor arguments, so the factory keeps no
 * state: create always yields the same INSTANCE and get a newly built mapper.
 */
package mapper;

import app.mapper.TrainingCategoryMapper;

import dagger.internal.Factory;

public final class TrainingCategoryMapperFactory implements Factory<TrainingCategoryMapper> {
    private static final TrainingCategoryMapperFactory INSTANCE = new TrainingCategoryMapperFactory();

    public static TrainingCategoryMapperFactory create() {
        return INSTANCE;
    }

    public static TrainingCategoryMapper newInstance() {
        return new TrainingCategoryMapper();
    }

    @Override
    public TrainingCategoryMapper get() {
        return newInstance();
    }
}
