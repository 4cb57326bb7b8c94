/*
 * Holds the app-wide dependency graph: fourteen providers for shared services (JSON, the
 * application coroutine scope, several data stores, the Room database, remote config, payment,
 * preferences and others), plus factory methods that build new repositories from those providers
 * on each call. Each provider field wraps a ServiceProvider whose index picks a construction
 * branch. DoubleCheck runs that branch on the first get() and returns the same object after that.
 * The factory methods and ServiceProvider read each other's providers, so building one service can
 * pull in several others. Every field is assigned before any get(), because the constructor only
 * wraps providers and never calls get().
 */
package app.di

import account.UserRepositoryImpl
import ai.core.payment.PaymentRepositoryImpl
import ai.echo.app.ApplicationEntryPoint
import ai.echo.config.EchoAppConfig
import ai.echo.core.attachmentstorage.InternalAttachmentStorage
import ai.echo.core.chatapi.ChatApiClient
import ai.echo.core.chatapi.ImagesApiImpl
import ai.echo.core.chatbots.ChatbotsRemoteDataSourceImpl
import ai.echo.core.chatbots.ChatbotsResourceDataSourceImpl
import ai.echo.core.common.data.ServerEnvironment
import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.AnalyticsRepositoryImpl
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.ChatRepositoryImpl
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import ai.echo.core.database.EchoDatabase
import ai.echo.core.database.dao.MessageDao
import ai.echo.core.imageutil.internal.DeviceController
import ai.echo.core.imageutil.internal.RealImageLoader
import androidx.datastore.core.DataStore
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

import android.content.pm.ApplicationInfo

/**
 * Serves as the singleton-level graph and, through retainedComponentBuilder, as the parent of
 * activity-retained components.
 */
class AppComponent :
  HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
  ApplicationEntryPoint,
  GeneratedComponent,
  SingletonComponent {
  @JvmField val self: AppComponent
  /**
   * Supplies the Android Context for every factory method and data-store branch, read through its
   * context property at each use.
   */
  @JvmField val contextHolder: DeviceController

  /**
   * Every provider is typed Provider<Any>, so each consumer casts the result itself; a wrong cast
   * fails with ClassCastException where the value is used, not where it is built.
   */
  @JvmField val applicationScope: Provider<Any>
  @JvmField val json: Provider<Any>
  @JvmField val settingsStore: Provider<Any>
  @JvmField val secondarySettingsStore: Provider<Any>
  @JvmField val analyticsStore: Provider<Any>
  @JvmField val database: Provider<Any>
  @JvmField val remoteConfig: Provider<Any>
  @JvmField val paymentService: Provider<Any>
  @JvmField val paymentPreferences: Provider<Any>
  @JvmField val userPreferences: Provider<Any>
  @JvmField val preferencesStore: Provider<Any>
  @JvmField val preferencesRepository: Provider<Any>
  @JvmField val utilityFactory: Provider<Any>
  @JvmField val specialOfferRepository: Provider<Any>

  constructor(contextHolder: DeviceController) {
    this.self = this
    this.contextHolder = contextHolder

    // Each index must match the ServiceProvider branch that builds this field's type (json 0,
    // applicationScope 2, settingsStore 1, and so on up to 13). The order of these assignments
    // does not matter because DoubleCheck defers each branch until the first get(). Swapping two
    // indices would hand callers the wrong object and make their casts fail.
    this.json = DoubleCheck.provider(ServiceProvider<Any>(this, 0))
    this.applicationScope = DoubleCheck.provider(ServiceProvider<Any>(this, 2))
    this.settingsStore = DoubleCheck.provider(ServiceProvider<Any>(this, 1))
    this.secondarySettingsStore = DoubleCheck.provider(ServiceProvider<Any>(this, 3))
    this.analyticsStore = DoubleCheck.provider(ServiceProvider<Any>(this, 5))
    this.database = DoubleCheck.provider(ServiceProvider<Any>(this, 6))
    this.remoteConfig = DoubleCheck.provider(ServiceProvider<Any>(this, 4))
    this.paymentPreferences = DoubleCheck.provider(ServiceProvider<Any>(this, 8))
    this.paymentService = DoubleCheck.provider(ServiceProvider<Any>(this, 7))
    this.userPreferences = DoubleCheck.provider(ServiceProvider<Any>(this, 9))
    this.preferencesStore = DoubleCheck.provider(ServiceProvider<Any>(this, 11))
    this.preferencesRepository = DoubleCheck.provider(ServiceProvider<Any>(this, 10))
    this.utilityFactory = DoubleCheck.provider(ServiceProvider<Any>(this, 12))
    this.specialOfferRepository = DoubleCheck.provider(ServiceProvider<Any>(this, 13))
  }

  /**
   * Builds a new AnalyticsRepositoryImpl on each call, with a new Analytics but the cached
   * analytics store and DAOs from the one shared database. The first call therefore creates that
   * store and the database. ServiceProvider branch 4 calls this method while building remote
   * config.
   */
  fun createAnalytics(): AnalyticsRepositoryImpl {
    val analytics = Analytics()
    @Suppress("UNCHECKED_CAST")
    val analyticsDataStore = analyticsStore.get() as DataStore<ai.echo.core.data.analytics.AnalyticsData>
    val conversationDao = (database.get() as EchoDatabase).conversationDao()
    // checkNotNullFromProvides throws if a DAO accessor returns null, so the failure happens here
    // rather than inside the repository.
    Preconditions.checkNotNullFromProvides(conversationDao)
    val chatMessageDao = this.createDao()
    val conversationAnalyticsDao = (database.get() as EchoDatabase).analyticsDao()
    Preconditions.checkNotNullFromProvides(conversationAnalyticsDao)
    return AnalyticsRepositoryImpl(
      analytics,
      analyticsDataStore,
      conversationDao,
      chatMessageDao,
      conversationAnalyticsDao,
    )
  }

  /**
   * Assembles a new ChatRepositoryImpl on every call; nothing caches it. The database, payment,
   * remote config, preferences and RateLimits store are shared instances. The API clients, chatbot
   * repository, Analytics, UserRepositoryImpl, image loader and attachment storage are new each
   * time. Any provider read here that has not been built yet is created now, and building remote
   * config also builds the analytics storage.
   */
  fun createRepository(): ChatRepositoryImpl {
    val conversationDao = (database.get() as EchoDatabase).conversationDao()
    Preconditions.checkNotNullFromProvides(conversationDao)
    val chatMessageDao = this.createDao()
    val chatbotDao = (database.get() as EchoDatabase).chatbotDao()
    Preconditions.checkNotNullFromProvides(chatbotDao)
    // Both API clients take the environment derived from the debuggable flag, so a debuggable
    // build uses DEV and any other build uses PROD.
    val chatApiClient = ChatApiClient(json.get() as Json, this.getServerEnvironment())
    val imagesApi = ImagesApiImpl(json.get() as Json, this.getServerEnvironment())
    val chatbotsRepository = this.createChatBotRepository()
    val analytics = Analytics()
    val paymentRepository = paymentService.get() as PaymentRepositoryImpl
    val requests = UserRepositoryImpl()
    @Suppress("UNCHECKED_CAST")
    val analyticsDataStore = userPreferences.get() as DataStore<app.chat.model.RateLimits>
    val remoteConfigRepository = remoteConfig.get() as RemoteConfigRepositoryImpl
    val preferencesUpdater = preferencesRepository.get() as PreferencesRepositoryImpl
    val chatImageLoader = this.createImageStore()
    // The attachment storage and the repository both get Dispatchers.IO, which keeps their file
    // and database work off the main thread.
    val attachmentStorage = InternalAttachmentStorage(contextHolder.context, Dispatchers.IO)
    val ioDispatcher = Dispatchers.IO
    return ChatRepositoryImpl(
      conversationDao,
      chatMessageDao,
      chatbotDao,
      chatApiClient,
      imagesApi,
      chatbotsRepository,
      analytics,
      paymentRepository,
      requests,
      analyticsDataStore,
      remoteConfigRepository,
      preferencesUpdater,
      chatImageLoader,
      attachmentStorage,
      contextHolder.context,
      ioDispatcher,
    )
  }

  /**
   * Builds a new ChatbotsRepositoryImpl on each call. It combines a resource source that reads
   * through the Context on IO, a remote source configured by createConfig, the cached stores from
   * branches 1 and 3, and the cached remote config, and runs on Dispatchers.Default.
   */
  fun createChatBotRepository(): ChatbotsRepositoryImpl {
    return ChatbotsRepositoryImpl(
      ChatbotsResourceDataSourceImpl(
        contextHolder.context,
        json.get() as Json,
        Dispatchers.IO,
      ),
      ChatbotsRemoteDataSourceImpl(
        json.get() as Json,
        this.createConfig(),
      ),
      @Suppress("UNCHECKED_CAST") (settingsStore.get() as DataStore<app.chatbots.discover.HomeDiscover?>),
      @Suppress("UNCHECKED_CAST") (secondarySettingsStore.get() as DataStore<ai.echo.core.data.repository.FavoriteInstants>),
      remoteConfig.get() as RemoteConfigRepositoryImpl,
      Dispatchers.Default.also { Preconditions.checkNotNullFromProvides(it) },
    )
  }

  /**
   * Pairs the app Context with the same debug/release environment choice that the API clients use.
   */
  fun createConfig(): EchoAppConfig {
    return EchoAppConfig(
      contextHolder.context,
      this.getServerEnvironment(),
    )
  }

  /**
   * Used by both createAnalytics and createRepository, so each reads messages from the same cached
   * database instance.
   */
  fun createDao(): MessageDao {
    val messageDao = (database.get() as EchoDatabase).messageDao()
    Preconditions.checkNotNullFromProvides(messageDao)
    return messageDao
  }

  /**
   * Creates a new loader per call; only the Context is shared.
   */
  fun createImageStore(): RealImageLoader {
    return RealImageLoader(contextHolder.context)
  }

  /**
   * The flag is read again on every call. Example: a debug build sets FLAG_DEBUGGABLE in
   * applicationInfo.flags, so the mask keeps that bit, the comparison is true and DEV is returned.
   * A release build masks to 0 and gets PROD.
   */
  fun getServerEnvironment(): ServerEnvironment {
    val context = contextHolder.context
    val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE
    if (isDebuggable) {
      return ServerEnvironment.DEV
    } else {
      return ServerEnvironment.PROD
    }
  }

  /** Builds the retained component of an activity on this graph. */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
    object : ActivityRetainedComponentBuilder {
      override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
        // A null holder throws here. The builder returns itself so the call can chain into
        // build().
        Preconditions.checkNotNull(holder)
        return this
      }

      // Each build() creates a separate retained component on top of this graph.
      override fun build(): ActivityRetainedComponent = ScopedComponent(this@AppComponent)
    }

  companion object {
    @JvmStatic
    fun createChatBotFactory(component: AppComponent): DataStoreParams {
      // Each call builds a new holder, but the scope and JSON it carries are the cached shared
      // instances, so every data store built from it shares them.
      val context = component.contextHolder.context
      val ioDispatcher = Dispatchers.IO
      // Calling get() here creates the application scope and JSON on first use, so every
      // data-store branch builds those two before its own store.
      val applicationScope = component.applicationScope.get() as CoroutineScope
      val json = component.json.get() as Json
      return DataStoreParams(context, ioDispatcher, applicationScope, json)
    }
  }
}
