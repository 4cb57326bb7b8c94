/*
 * Builds each shared service for AppComponent, choosing what to construct by the index it was
 * created with. AppComponent wraps each instance in DoubleCheck, so a branch runs once and its
 * result is cached. Branches read other providers through the component, which forms chains:
 * payment needs the ProKey store and the application scope, remote config needs the analytics
 * storage and the database, and special offers need the preferences repository. Six branches
 * create JSON-backed DataStores that share the application scope's job and run on the IO
 * dispatcher.
 */
package app.di

import account.UserRepositoryImpl
import ai.core.payment.PaymentRepositoryImpl
import ai.core.payment.ProKeyDecryptor
import ai.core.payment.model.ProKey
import ai.echo.core.data.DataStoreFiles
import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.AnalyticsData
import ai.echo.core.data.preferences.Preferences
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.FavoriteInstants
import ai.echo.core.data.specialoffer.SpecialOfferController
import ai.echo.core.database.EchoDatabase
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.room.Room
import app.chat.model.RateLimits
import app.chatbots.discover.HomeDiscover
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import session.SessionState

/**
 * component supplies the Context and the other providers. index is fixed at construction and
 * selects the branch.
 */
class ServiceProvider<T>(
    @JvmField val component: AppComponent,
    @JvmField val index: Int
) : Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // The branch numbers are the same ones AppComponent's constructor assigns to its fields,
        // which is the only place a ServiceProvider is created; an unknown index throws
        // AssertionError.
        val result: Any = when (index) {
            // The builder (JsonBuilderAction(24)) is missing; ignoring unknown keys is
            // assumed, since the app reads server JSON.
            0 -> Json { ignoreUnknownKeys = true }
            // The data-store branches (1, 3, 5, 8, 9, 11) share one shape: a JSON serializer
            // seeded with a default value, a corruption handler that falls back to that default, a
            // scope built from the factory's application scope plus its IO dispatcher, and a file
            // whose name differs per branch. Keep those names distinct so each branch gets its own
            // file.
            1 -> {
                val factory = AppComponent.createChatBotFactory(component)
                // The serializer is the nullable form, so null is a valid stored value: it is what
                // a first read returns and what a corrupt file is replaced with.
                val producer = JsonDataStoreSerializer<HomeDiscover?>(null, HomeDiscover.serializer().nullable, factory.json)
                val defaultValue: HomeDiscover? = null
                // The store's scope adds the IO dispatcher to the application scope's context. IO
                // replaces Default under the same context key, and the SupervisorJob is kept, so
                // cancelling the application scope also stops this store. Because DoubleCheck runs
                // this branch only once, a single DataStore is active for the file, which
                // DataStore requires.
                Preconditions.checkNotNullFromProvides(
                    DataStoreFactory.create(
                        producer,
                        ReplaceFileCorruptionHandler { defaultValue },
                        emptyList(),
                        CoroutineScope(factory.applicationScope.coroutineContext.plus(factory.ioDispatcher)),
                        { factory.context.dataStoreFile(DataStoreFiles.HOME_DISCOVER) },
                    )
                )
            }
            2 -> {
                // The application scope is built on this dispatcher combined with a SupervisorJob;
                // checkNotNullFromProvides stops a missing dispatcher before the scope exists.
                val defaultDispatcher = Dispatchers.Default
                Preconditions.checkNotNullFromProvides(defaultDispatcher)
                // Children of this scope run on the default pool. Because the job is a
                // SupervisorJob, one failing child cancels neither its siblings nor the scope.
                CoroutineScope(SupervisorJob().plus(defaultDispatcher))
            }
            3 -> {
                val factory = AppComponent.createChatBotFactory(component)
                // FavoriteInstants is a map from String to Instant, matching the MapSerializer
                // below. The empty map is both the first value read and the replacement for a
                // corrupt file.
                val initialMap: FavoriteInstants = emptyMap()
                val producer = JsonDataStoreSerializer(initialMap, MapSerializer(String.serializer(), Instant.serializer()), factory.json)
                Preconditions.checkNotNullFromProvides(
                    DataStoreFactory.create(
                        producer,
                        ReplaceFileCorruptionHandler { initialMap },
                        emptyList(),
                        CoroutineScope(factory.applicationScope.coroutineContext.plus(factory.ioDispatcher)),
                        { factory.context.dataStoreFile(DataStoreFiles.FAVORITE_CHATBOTS) },
                    )
                )
            }
            4 -> {
                val analytics = Analytics()
                // createAnalytics reads the analytics store (branch 5) and the database (branch
                // 6), so the first get() here also creates both.
                val analyticsRepository = component.createAnalytics()
                val json = component.json.get() as Json
                RemoteConfigRepositoryImpl(analytics, analyticsRepository, json)
            }
            5 -> {
                val factory = AppComponent.createChatBotFactory(component)
                // This object is both the initial value and the corruption fallback: nulls, false
                // and 0.
                val analyticsData = AnalyticsData(null, null, null, null, null, null, false, 0)
                val adapter = JsonDataStoreSerializer(analyticsData, AnalyticsData.serializer(), factory.json)
                Preconditions.checkNotNullFromProvides(
                    DataStoreFactory.create(
                        adapter,
                        ReplaceFileCorruptionHandler { analyticsData },
                        emptyList(),
                        CoroutineScope(factory.applicationScope.coroutineContext.plus(factory.ioDispatcher)),
                        { factory.context.dataStoreFile(DataStoreFiles.ANALYTICS_DATA) },
                    )
                )
            }
            6 -> {
                // The name fixes the database file Room opens, so changing it would start from a
                // new, empty database.
                val context = component.contextHolder.context
                // Room's builder finds the generated "<Name>_Impl" class next to EchoDatabase, and
                // journals with WAL unless the device is low on RAM (TRUNCATE then).
                Room.databaseBuilder(context, EchoDatabase::class.java, "echo-database").build()
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val paymentStore = component.paymentPreferences.get() as DataStore<ProKey>
                val context = component.contextHolder.context
                val ioDispatcher = Dispatchers.IO
                val decryptor = ProKeyDecryptor(context, ioDispatcher)
                val applicationScope = component.applicationScope.get() as CoroutineScope
                PaymentRepositoryImpl(paymentStore, decryptor, applicationScope)
            }
            8 -> {
                val factory = AppComponent.createChatBotFactory(component)
                // The same instance serves as the initial value and the corruption fallback, so a
                // missing file and a corrupt file read back identically.
                val proKey = ProKey("")
                val serializer = JsonDataStoreSerializer(proKey, ProKey.serializer(), factory.json)
                Preconditions.checkNotNullFromProvides(
                    DataStoreFactory.create(
                        serializer,
                        ReplaceFileCorruptionHandler { proKey },
                        emptyList(),
                        CoroutineScope(factory.applicationScope.coroutineContext.plus(factory.ioDispatcher)),
                        { factory.context.dataStoreFile(DataStoreFiles.PRO_KEY) },
                    )
                )
            }
            9 -> {
                val factory = AppComponent.createChatBotFactory(component)
                // A default with all three fields null, used both for the first read and for a
                // corrupt file.
                val rateLimits = RateLimits(null, null, null)
                val adapter = JsonDataStoreSerializer(rateLimits, RateLimits.serializer(), factory.json)
                Preconditions.checkNotNullFromProvides(
                    DataStoreFactory.create(
                        adapter,
                        ReplaceFileCorruptionHandler { rateLimits },
                        emptyList(),
                        CoroutineScope(factory.applicationScope.coroutineContext.plus(factory.ioDispatcher)),
                        { factory.context.dataStoreFile(DataStoreFiles.RATE_LIMITS) },
                    )
                )
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val preferencesStore = component.preferencesStore.get() as DataStore<Preferences>
                // Wraps the cached Preferences store from branch 11. Branch 13 and
                // createRepository both get this single repository through the
                // preferencesRepository provider.
                PreferencesRepositoryImpl(preferencesStore)
            }
            11 -> {
                val factory = AppComponent.createChatBotFactory(component)
                // Both the initial value and the corruption fallback, with every flag false and
                // the last two fields null.
                val preferences = Preferences(false, false, false, false, false, false, null, null)
                val adapter = JsonDataStoreSerializer(preferences, Preferences.serializer(), factory.json)
                Preconditions.checkNotNullFromProvides(
                    DataStoreFactory.create(
                        adapter,
                        ReplaceFileCorruptionHandler { preferences },
                        emptyList(),
                        CoroutineScope(factory.applicationScope.coroutineContext.plus(factory.ioDispatcher)),
                        { factory.context.dataStoreFile(DataStoreFiles.PREFERENCES) },
                    )
                )
            }
            // Built once through DoubleCheck, so every reader of utilityFactory gets the same
            // SessionState.
            12 -> SessionState()
            13 -> {
                // Uses the cached preferences repository, so the special-offer controller and the
                // chat repository act on the same preferences.
                val preferencesUpdater = component.preferencesRepository.get() as PreferencesRepositoryImpl
                val applicationScope = component.applicationScope.get() as CoroutineScope
                SpecialOfferController(preferencesUpdater, applicationScope)
            }
            else -> throw AssertionError(index)
        }
        // T is erased, so this cast never fails here; a type mismatch surfaces only where the
        // caller casts the value.
        return result as T
    }
}
