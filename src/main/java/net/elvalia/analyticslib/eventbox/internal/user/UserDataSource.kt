package net.elvalia.analyticslib.eventbox.internal.user

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.elvalia.analyticslib.eventbox.internal.user.UserDataKeys.isUserIDMigratedKey
import net.elvalia.analyticslib.eventbox.internal.user.UserDataKeys.userIDKey
import net.elvalia.analyticslib.eventbox.internal.user.UserDataKeys.userPropertiesKey

/**
 * Keeps the stored user id and accumulated user properties in the "analytics_user" DataStore; the
 * id is created on first launch by a coroutine started at construction.
 */
internal class UserDataSource(
    context: Context,
    scope: CoroutineScope,
    internal val userIDGenerator: UserIDGenerator
) {

    internal val dataStore = context.dataStore

    /**
     * temporary user id to keep pending user id while user data source can not be initialized.
     */
    private var pendingUserID: String? = null

    internal var isInitialized: Boolean = false

    private val initMutex = Mutex()

    /**
     * The stored user ID; nothing is emitted until one is stored.
     */
    fun getUserIDFlow(): Flow<String> = dataStore.data.map { preferences -> preferences[userIDKey] ?: "" }.filter { it.isNotEmpty() }

    /**
     * The stored user properties, decoded from their JSON; null when none are stored.
     */
    fun getUserDetailsDataProviderFlow(): Flow<Map<String, Any?>?> = dataStore.data.map { preferences ->
        val json = preferences[userPropertiesKey]
        if (json.isNullOrEmpty()) null else GsonBuilder().setLenient().create().fromJson(json, UserProperties::class.java).properties
    }

    suspend fun isUserIDMigrated(): Boolean = dataStore.data.map { preferences -> preferences[isUserIDMigratedKey] }.firstOrNull() ?: false

    init {
        scope.launch {
            // The flag is set only after setup finishes, under the same lock as setUserID, so an
            // id set during setup is kept as pending and applied last.
            initMutex.withLock {
                setupInitialUserID()
                isInitialized = true
            }
        }
    }

    /**
     * Generates user id when app is started for the first time.
     */
    internal suspend fun setupInitialUserID() {
        // Always null here, so the migration branch below never runs.
        val legacyUserID: String? = null
        val storedUserID = dataStore.data.map { preferences -> preferences[userIDKey] }.first()

        /**
         * Moves a legacy user id over when no user id is stored and it was not migrated before.
         */
        if (!legacyUserID.isNullOrEmpty() && !isUserIDMigrated() && storedUserID.isNullOrEmpty()) {
            dataStore.edit {
                it[userIDKey] = legacyUserID
            }
            // Two separate edits mean a failure between them leaves the id written but not marked
            // as migrated.
            dataStore.edit {
                it[isUserIDMigratedKey] = true
            }
        }

        // Re-read after migration, so a migrated id is not replaced by a generated one.
        val currentUserID = dataStore.data.map { preferences -> preferences[userIDKey] }.first()
        if (currentUserID.isNullOrEmpty()) {
            dataStore.edit {
                val newUserId = userIDGenerator.getUserId()
                it[userIDKey] = newUserId
            }
        }

        /**
         * If setUserID invoked before dataSource initialized
         */
        val pendingUserID = pendingUserID
        // Applied last so an id set before initialization wins over a stored or generated one.
        if (!pendingUserID.isNullOrEmpty()) {
            dataStore.edit {
                it[userIDKey] = pendingUserID
            }
        }
        this.pendingUserID = null
    }

    /**
     * Sets user id into UserDataStore in the DataStore
     */
    suspend fun setUserID(newUserId: String) = initMutex.withLock {
        if (isInitialized) {
            dataStore.edit {
                it[userIDKey] = newUserId
            }
        } else {
            // Only the latest call is kept; earlier pending ids are dropped.
            pendingUserID = newUserId
        }
    }

    /**
     * Gets set user properties and merge old user properties with new one and finally write whole user properties into DataStore.
     */
    suspend fun setUserProperties(properties: Map<String, Any?>) {
        // Read inside the edit, so each read-merge-write is whole and properties set at once are
        // all kept.
        dataStore.edit { preferences ->
            val userPropertiesString = preferences[userPropertiesKey]
            val userProperties = if (userPropertiesString.isNullOrEmpty()) {
                UserProperties(null)
            } else {
                GsonBuilder().setLenient().create().fromJson(userPropertiesString, UserProperties::class.java)
            }

            // New values replace old ones per key; for example {a=1,b=2} merged with {b=3} gives
            // {a=1,b=3}.
            val props = userProperties.properties?.toMutableMap() ?: mutableMapOf()
            props.putAll(properties)
            // Nulls are written too, so a cleared property reaches the tools as null.
            preferences[userPropertiesKey] = GsonBuilder().setLenient().serializeNulls().create().toJson(UserProperties(props))
        }
    }
}
