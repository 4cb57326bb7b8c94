package app.di

import acquisition.AcquisitionUtils
import app.integration.TaggedAdapter
import ai.core.payment.PaymentRepositoryImpl
import ai.core.payment.ProKeyDecryptor
import ai.echo.core.data.analytics.AnalyticsData
import ai.echo.core.data.preferences.Preferences
import ai.echo.core.data.preferences.PreferencesUpdater
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.specialoffer.SpecialOfferController
import ai.echo.core.database.EchoDatabase
import ai.echo.core.texttospeech.MultiCaseAction
import analytics.Analytics
import contexts.ContextUtils
import datafiles.DataFileProducer
import datastores.AnalyticsDataStore
import defaults.DefaultValueFactory
import dispatch.IoDispatchers
import executors.TaskExecutors
import factories.CaseFactory
import app.ui.compose.ComposeHelpers
import jsonconfig.JsonBuilderAction
import app.chat.model.RateLimits
import logging.LogSink
import migration.AutoMigration
import prokey.ProKey
import providers.InstanceProvider
import resources.ChatResources
import serialization.JsonSerializer
import session.SessionState

import android.app.ActivityManager
import android.util.Log

import androidx.appcompat.widget.u3_2
import androidx.room.RoomDatabase
import androidx.room.n
import androidx.room.o
import androidx.room.t_2

import com.google.android.gms.internal.measurement.j4_2
import com.google.android.material.internal.g0_2

import java.util.ArrayList
import java.util.BitSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap

import kotlin.collections.n0_2
import kotlin.text.v_2
import kotlin.text.w_2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.d0_2
import kotlinx.coroutines.l0_2

/**
 * Factory for every binding in AppComponent; the integer index selects which object get() builds.
 * AppComponent wraps each instance in CachingProviders.cache, so get() here runs each time the
 * wrapper asks, and callers reach shared instances only through those wrappers.
 */
class ServiceProvider<T>(
    @JvmField val component: AppComponent,
    @JvmField val index: Int
) : InstanceProvider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Indices 0 to 13 are the only valid values; any other index throws AssertionError, so a
        // new binding needs both a branch here and a matching registration in AppComponent.
        val result: Any = when (index) {
            0 -> ChatResources.buildJson(JsonBuilderAction(24))
            // The data-store branches (1, 3, 5, 8, 9, 11) share one shape: a serializer seeded
            // with a default value, a LogSink around a default action, a scope built from the
            // factory's application scope plus its IO dispatcher, and a DataFileProducer whose
            // first argument differs per branch (2, 1, 3, 0, 5, 4). Keep those arguments distinct
            // so each branch gets its own producer.
            1 -> {
                val factory = AppComponent.createChatBotFactory(component)
                val producer = g0_2(7, factory)
                val defaultValue = DefaultValueFactory()
                AcquisitionUtils.provideDataStore(
                    androidx.datastore.core.i_2.b(
                        producer,
                        LogSink(defaultValue),
                        d0_2.c((factory.c as CoroutineScope).coroutineContext.plus(factory.b as CoroutineDispatcher)),
                        DataFileProducer(2, factory),
                    )
                )
            }
            2 -> {
                // The application scope is built on this dispatcher combined with d0_2.e();
                // requireProvided stops a missing dispatcher before the scope exists.
                val defaultDispatcher = l0_2.a
                ComposeHelpers.requireProvided(defaultDispatcher)
                d0_2.c(ContextUtils.combine(d0_2.e(), defaultDispatcher))
            }
            3 -> {
                val factory = AppComponent.createChatBotFactory(component)
                val initialMap = n0_2.d()
                val producer = com.google.android.material.appbar.i_2(24, initialMap, factory)
                val action = MultiCaseAction(3, initialMap)
                AcquisitionUtils.provideDataStore(
                    androidx.datastore.core.i_2.b(
                        producer,
                        LogSink(action),
                        d0_2.c((factory.c as CoroutineScope).coroutineContext.plus(factory.b as CoroutineDispatcher)),
                        DataFileProducer(1, factory),
                    )
                )
            }
            4 -> {
                val analytics = Analytics()
                val analyticsRepository = component.createAnalytics()
                // json is fetched through its cached provider, so this shares the single
                // serializer instance with the other consumers.
                val json = component.json.get() as JsonSerializer
                RemoteConfigRepositoryImpl(analytics, analyticsRepository, json)
            }
            5 -> {
                val factory = AppComponent.createChatBotFactory(component)
                val analyticsData = AnalyticsData(null, null, null, null, null, null, false, 0)
                val adapter = TaggedAdapter(18, analyticsData, factory)
                val action = MultiCaseAction(7, analyticsData)
                AcquisitionUtils.provideDataStore(
                    androidx.datastore.core.i_2.b(
                        adapter,
                        LogSink(action),
                        d0_2.c((factory.c as CoroutineScope).coroutineContext.plus(factory.b as CoroutineDispatcher)),
                        DataFileProducer(3, factory),
                    )
                )
            }
            6 -> {
                val context = component.contextHolder.context
                // Guards against a blank database name before any configuration is built.
                if (w_2.D("echo-database")) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                val callbacks = ArrayList<Any>()
                val typeConverters = ArrayList<Any>()
                val autoMigrationSpecs = ArrayList<Any>()
                val migrationContainer = n(0)
                val migrationsNotRequiredFrom = LinkedHashSet<Any>()
                val helperFactory = CaseFactory(10)
                val defaultJournalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
                val systemService = context.getSystemService("activity")
                val activityManager = if (systemService is ActivityManager) systemService else null
                // WAL is used only when ActivityManager is available and the device is not
                // low-RAM; otherwise, including when the service lookup fails, TRUNCATE is used.
                val journalMode = if (activityManager != null) {
                    if (!activityManager.isLowRamDevice) {
                        defaultJournalMode
                    } else {
                        RoomDatabase.JournalMode.TRUNCATE
                    }
                } else {
                    RoomDatabase.JournalMode.TRUNCATE
                }
                val configuration = u3_2(
                    context,
                    helperFactory,
                    migrationContainer,
                    callbacks,
                    journalMode,
                    migrationsNotRequiredFrom,
                    typeConverters,
                    autoMigrationSpecs,
                )

                // resolves the generated "<Name>_Impl" class that sits next to EchoDatabase
                val fullPackage = EchoDatabase::class.java.getPackage()!!.name
                // Strips the package prefix so nested classes can be flattened: with package "a.b"
                // and canonical name "a.b.Outer.Db", this gives "Outer.Db", then "Outer_Db_Impl",
                // and loads "a.b.Outer_Db_Impl".
                var canonicalName = EchoDatabase::class.java.canonicalName!!
                if (fullPackage.length != 0) {
                    canonicalName = canonicalName.substring(fullPackage.length + 1)
                }
                val implName = v_2.p(canonicalName, '.', '_') + "_Impl"
                val instance: Any = try {
                    val implClass = Class.forName(
                        if (fullPackage.length == 0) implName else fullPackage + "." + implName,
                        true,
                        EchoDatabase::class.java.classLoader,
                    )
                    // The generated class must have a public no-argument constructor; each
                    // reflective failure is rethrown as a RuntimeException naming EchoDatabase.
                    implClass.getDeclaredConstructor().newInstance()
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException("Cannot find implementation for " + EchoDatabase::class.java.canonicalName + ". " + implName + " does not exist")
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot access the constructor " + EchoDatabase::class.java.canonicalName)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to create an instance of " + EchoDatabase::class.java.canonicalName)
                }
                val database = instance as o
                // The open helper is created from the finished configuration before any spec,
                // migration or converter wiring below, which all uses database.f() or fields on
                // the configuration.
                database.d = database.d(configuration)

                val requiredSpecs = database.g()
                val usedSpecs = BitSet()
                val specIterator = requiredSpecs.iterator()
                lateinit var specsByClass: LinkedHashMap<Class<*>, Any>
                lateinit var providedSpecs: ArrayList<Any>
                // Each required auto-migration spec class is matched against the supplied specs,
                // scanning from the last one back to the first, so a later instance wins when
                // several match. A required spec with no match throws.
                while (true) {
                    val hasNext = specIterator.hasNext()
                    specsByClass = database.g
                    providedSpecs = configuration.g_2 as ArrayList<Any>
                    var foundIndex = -1
                    if (!hasNext) {
                        break
                    }
                    val specClass = specIterator.next() as Class<*>
                    var candidate = providedSpecs.size - 1
                    if (candidate >= 0) {
                        while (true) {
                            val next = candidate - 1
                            if (specClass.isAssignableFrom(providedSpecs[candidate].javaClass)) {
                                usedSpecs.set(candidate)
                                foundIndex = candidate
                                break
                            }
                            if (next < 0) {
                                break
                            }
                            candidate = next
                        }
                    }
                    if (foundIndex < 0) {
                        throw IllegalArgumentException("A required auto migration spec (" + specClass.canonicalName + ") is missing in the database configuration.")
                    }
                    specsByClass.put(specClass, providedSpecs[foundIndex])
                }
                // Every supplied spec must have been claimed by some required class; an unclaimed
                // index throws. With no supplied specs this loop is skipped.
                var specIndex = providedSpecs.size - 1
                if (specIndex >= 0) {
                    while (true) {
                        val next = specIndex - 1
                        if (!usedSpecs.get(specIndex)) {
                            throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                        }
                        if (next < 0) {
                            break
                        }
                        specIndex = next
                    }
                }

                // A generated auto migration is added only when no migration is already registered
                // for its exact start and end versions, so migrations already in the container
                // take precedence over generated ones.
                for (migration in database.e(specsByClass) as List<AutoMigration>) {
                    val startVersion = migration.startVersion
                    val container = configuration.b as n
                    val migrationsByStart = container.a
                    val alreadyAdded: Boolean
                    if (migrationsByStart.containsKey(startVersion)) {
                        var byEnd = migrationsByStart.get(startVersion) as Map<Any?, Any?>?
                        if (byEnd == null) {
                            byEnd = n0_2.d()
                        }
                        alreadyAdded = byEnd.containsKey(migration.endVersion)
                    } else {
                        alreadyAdded = false
                    }
                    if (!alreadyAdded) {
                        val added = arrayOf(migration)
                        val first = added[0]
                        val firstStart = first.startVersion
                        val byStart = container.a
                        var stored = byStart.get(firstStart)
                        if (stored == null) {
                            stored = TreeMap<Int, AutoMigration>()
                            byStart.put(firstStart, stored)
                        }
                        val endMap = stored as TreeMap<Int, AutoMigration>
                        val endVersion = first.endVersion
                        // Unreachable for this path because of the alreadyAdded check above, but
                        // it keeps the container's override warning when the same pair is stored
                        // twice.
                        if (endMap.containsKey(endVersion)) {
                            Log.w("ROOM", "Overriding migration " + endMap.get(endVersion) + " with " + first)
                        }
                        endMap.put(endVersion, first)
                    }
                }

                val typedHelper = o.m(t_2::class.java, database.f()) as t_2?
                val otherTypedHelper = o.m(androidx.room.a_2::class.java, database.f()) as androidx.room.a_2?
                val walEnabled = (configuration.d as RoomDatabase.JournalMode) == defaultJournalMode
                database.f().setWriteAheadLoggingEnabled(walEnabled)
                database.f = configuration.c as ArrayList<Any>
                database.b = TaskExecutors.ioExecutor
                database.c = androidx.room.w_2()

                val requiredConverters = database.h()
                val usedConverters = BitSet()
                val converterEntries = requiredConverters.entries.iterator()
                lateinit var providedConverters: ArrayList<Any>
                // Same matching rule as the specs, applied to type converters: the last supplied
                // instance assignable to each required converter class is registered in
                // database.k, and a missing converter throws with the owning class named.
                while (true) {
                    val hasNext = converterEntries.hasNext()
                    providedConverters = configuration.f as ArrayList<Any>
                    if (!hasNext) {
                        break
                    }
                    val entry = converterEntries.next() as Map.Entry<*, *>
                    val ownerClass = entry.key as Class<*>
                    for (converterClass in entry.value as List<Class<*>>) {
                        var converterIndex = providedConverters.size - 1
                        run search@{
                            if (converterIndex >= 0) {
                                while (true) {
                                    val next = converterIndex - 1
                                    if (converterClass.isAssignableFrom(providedConverters[converterIndex].javaClass)) {
                                        usedConverters.set(converterIndex)
                                        return@search
                                    }
                                    if (next < 0) {
                                        break
                                    }
                                    converterIndex = next
                                }
                            }
                            // Reached only when the scan ends without a match, so the sentinel
                            // check below fires.
                            converterIndex = -1
                        }
                        if (converterIndex < 0) {
                            throw IllegalArgumentException("A required type converter (" + converterClass + ") for " + ownerClass.canonicalName + " is missing in the database configuration.")
                        }
                        database.k.put(converterClass, providedConverters[converterIndex])
                    }
                }
                // Any supplied converter that no required class claimed is rejected.
                var remainingIndex = providedConverters.size - 1
                if (remainingIndex >= 0) {
                    while (true) {
                        val next = remainingIndex - 1
                        if (!usedConverters.get(remainingIndex)) {
                            throw IllegalArgumentException("Unexpected type converter " + providedConverters[remainingIndex] + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                        }
                        if (next < 0) {
                            break
                        }
                        remainingIndex = next
                    }
                }
                database as EchoDatabase
            }
            7 -> {
                val paymentStore = component.paymentPreferences.get() as AnalyticsDataStore
                val context = component.contextHolder.context
                val ioDispatcher = IoDispatchers.io()
                val decryptor = ProKeyDecryptor(context, ioDispatcher)
                val applicationScope = component.applicationScope.get() as CoroutineScope
                PaymentRepositoryImpl(paymentStore, decryptor, applicationScope)
            }
            8 -> {
                val factory = AppComponent.createChatBotFactory(component)
                // The default ProKey has an empty key, used before anything has been stored.
                val proKey = ProKey("")
                val serializer = j4_2(15, proKey, factory, false)
                val action = MultiCaseAction(2, proKey)
                AcquisitionUtils.provideDataStore(
                    androidx.datastore.core.i_2.b(
                        serializer,
                        LogSink(action),
                        d0_2.c((factory.c as CoroutineScope).coroutineContext.plus(factory.b as CoroutineDispatcher)),
                        DataFileProducer(0, factory),
                    )
                )
            }
            9 -> {
                val factory = AppComponent.createChatBotFactory(component)
                val rateLimits = RateLimits(null, null, null)
                val adapter = TaggedAdapter(20, rateLimits, factory)
                val action = MultiCaseAction(9, rateLimits)
                AcquisitionUtils.provideDataStore(
                    androidx.datastore.core.i_2.b(
                        adapter,
                        LogSink(action),
                        d0_2.c((factory.c as CoroutineScope).coroutineContext.plus(factory.b as CoroutineDispatcher)),
                        DataFileProducer(5, factory),
                    )
                )
            }
            10 -> {
                val preferencesStore = component.preferencesStore.get() as AnalyticsDataStore
                PreferencesUpdater(preferencesStore)
            }
            11 -> {
                val factory = AppComponent.createChatBotFactory(component)
                val preferences = Preferences(false, false, false, false, false, false, null, null)
                val adapter = TaggedAdapter(19, preferences, factory)
                val action = MultiCaseAction(8, preferences)
                AcquisitionUtils.provideDataStore(
                    androidx.datastore.core.i_2.b(
                        adapter,
                        LogSink(action),
                        d0_2.c((factory.c as CoroutineScope).coroutineContext.plus(factory.b as CoroutineDispatcher)),
                        DataFileProducer(4, factory),
                    )
                )
            }
            12 -> SessionState()
            13 -> {
                val preferencesUpdater = component.preferencesRepository.get() as PreferencesUpdater
                val applicationScope = component.applicationScope.get() as CoroutineScope
                SpecialOfferController(preferencesUpdater, applicationScope)
            }
            else -> throw AssertionError(index)
        }
        return result as T
    }
}
