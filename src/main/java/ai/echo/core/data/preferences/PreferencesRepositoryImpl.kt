package ai.echo.core.data.preferences

import java.time.LocalDate
import kotlinx.coroutines.flow.f_2
import u.AnalyticsDataStore
import ui.u_2
import ui.x_2

/**
 * Reads and updates the stored [Preferences].
 */
class PreferencesRepositoryImpl(private val dataStore: AnalyticsDataStore) {

    /**
     * Emits the stored Preferences; each setter below writes one field through the store, leaving
     * the others unchanged.
     */
    val data: f_2<Preferences> = dataStore.dataFlow

    /**
     * Only ever sets the flag to true; no method here clears it again.
     */
    suspend fun setChatSuggestionsCompleted() {
        dataStore.store.e {
            it.copy(chatSuggestionsCompleted = true)
        }
    }

    suspend fun setImageGenerationAnnouncementCompleted() {
        dataStore.store.e {
            it.copy(imageGenerationAnnouncementCompleted = true)
        }
    }

    suspend fun setImageGenerationPerformed() {
        dataStore.store.e {
            it.copy(imageGenerationPerformed = true)
        }
    }

    suspend fun setInitialSuggestionsCompleted() {
        dataStore.store.e {
            it.copy(initialSuggestionsCompleted = true)
        }
    }

    suspend fun setOnboardingCompleted() {
        dataStore.store.e {
            it.copy(onboardingCompleted = true)
        }
    }

    suspend fun setRatingCompleted() {
        dataStore.store.e {
            it.copy(ratingCompleted = true)
        }
    }

    /**
     * Records today's date from the device clock and default time zone, so a second call on the
     * same day stores the same value.
     */
    suspend fun setSpecialOfferDisplayDate() {
        dataStore.store.e {
            it.copy(specialOfferDisplayDate = x_2(LocalDate.now()))
        }
    }

    /**
     * The given instant replaces any earlier one; null cannot be passed, so it is never cleared
     * here.
     */
    suspend fun setSpecialOfferEndInstant(value: u_2) {
        dataStore.store.e {
            it.copy(specialOfferEndInstant = value)
        }
    }
}
