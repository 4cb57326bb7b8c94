/*
 * Exposes the stored Preferences as a flow and changes them one field at a time. Each setter hands
 * DataStore.updateData a copy of the current value with one field replaced, so every change is an
 * atomic read-modify-write step, and collectors of data receive the new value once the write has
 * finished.
 */
package ai.echo.core.data.preferences

import androidx.datastore.core.DataStore
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinLocalDate

/**
 * Reads and updates the stored [Preferences].
 */
class PreferencesRepositoryImpl(private val dataStore: DataStore<Preferences>) {

    val data: Flow<Preferences> = dataStore.data

    /**
     * Like the other flag setters here, this only ever sets its flag to true; nothing in this
     * class resets a flag to false.
     */
    suspend fun setChatSuggestionsCompleted() {
        dataStore.updateData {
            it.copy(chatSuggestionsCompleted = true)
        }
    }

    suspend fun setImageGenerationAnnouncementCompleted() {
        dataStore.updateData {
            it.copy(imageGenerationAnnouncementCompleted = true)
        }
    }

    suspend fun setImageGenerationPerformed() {
        dataStore.updateData {
            it.copy(imageGenerationPerformed = true)
        }
    }

    suspend fun setInitialSuggestionsCompleted() {
        dataStore.updateData {
            it.copy(initialSuggestionsCompleted = true)
        }
    }

    suspend fun setOnboardingCompleted() {
        dataStore.updateData {
            it.copy(onboardingCompleted = true)
        }
    }

    suspend fun setRatingCompleted() {
        dataStore.updateData {
            it.copy(ratingCompleted = true)
        }
    }

    suspend fun setSpecialOfferDisplayDate() {
        dataStore.updateData {
            // Stores only today's date, taken in the device's default time zone, with no time of
            // day.
            it.copy(specialOfferDisplayDate = LocalDate.now().toKotlinLocalDate())
        }
    }

    /**
     * The given instant replaces any earlier one; null clears it.
     */
    suspend fun setSpecialOfferEndInstant(value: Instant?) {
        dataStore.updateData {
            it.copy(specialOfferEndInstant = value)
        }
    }
}
