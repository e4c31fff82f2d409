package mobi.ixtevan.raylibrary.di

import dagger.Binds
import dagger.Module
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.data.ICoworkingRepository

/**
 * Dagger module for providing repository dependencies.
 *
 * This module binds repository interfaces to their implementations
 * for dependency injection purposes.
 */
@Module
abstract class RepositoryModule {

    /**
     * Binds the coworking repository interface to its implementation.
     *
     * This method provides the CoworkingRepository implementation for all components
     * that depend on ICoworkingRepository.
     *
     * @param coworkingRepository The concrete implementation of CoworkingRepository
     * @return The interface type that consumers can inject
     */
    @Binds
    abstract fun provideCoworkingRepository(coworkingRepository: CoworkingRepository): ICoworkingRepository
}
