package mobi.ixtevan.raylibrary.customviews.recordedaudioview

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository

/**
 * Lets the voice-note presenter, which is not injected, reach the singleton RecentsRepository to
 * download audio files.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RecentsRepositoryEntryPoint {
    /**
     * Only a getter; Hilt supplies the repository from the SingletonComponent graph.
     */
    fun recentsRepository(): RecentsRepository
}
