package app.di

import ai.core.payment.PaymentRepositoryImpl
import ai.echo.app.ApplicationEntryPoint
import ai.echo.config.EchoAppConfig
import ai.echo.core.attachmentstorage.InternalAttachmentStorage
import ai.echo.core.chatapi.ChatApiClient
import ai.echo.core.chatapi.ImagesApiImpl
import ai.echo.core.chatbots.ChatbotsRemoteDataSourceImpl
import ai.echo.core.chatbots.ChatbotsResourceDataSourceImpl
import ai.echo.core.common.data.ServerEnvironment
import ai.echo.core.data.analytics.AnalyticsRepositoryImpl
import ai.echo.core.data.preferences.PreferencesUpdater
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.core.data.repository.ChatRepositoryImpl
import ai.echo.core.data.repository.ChatbotsRepositoryImpl
import ai.echo.core.database.EchoDatabase
import ai.echo.core.database.dao.MessageDao
import ai.echo.core.imageutil.internal.DeviceController
import ai.echo.core.imageutil.internal.RealImageLoader
import analytics.Analytics
import datastores.AnalyticsDataStore
import dispatch.IoDispatchers
import factories.CaseFactory
import generated.ComponentMarker
import app.ui.compose.ComposeHelpers
import managers.ComponentHolder
import providers.CachingProviders
import providers.InstanceProvider
import serialization.JsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.l0_2

import android.content.pm.ApplicationInfo

import com.google.firebase.messaging.q_2

/**
 * Application-wide dependency graph. Each provider field is cached, so every get() on it returns
 * the same instance.
 */
class AppComponent : AppEntryPoints, ApplicationEntryPoint, ComponentMarker, ComponentHolder {
  val self: AppComponent
  val contextHolder: DeviceController

  val applicationScope: InstanceProvider<Any>
  val json: InstanceProvider<Any>
  val settingsStore: InstanceProvider<Any>
  val secondarySettingsStore: InstanceProvider<Any>
  val analyticsStore: InstanceProvider<Any>
  val database: InstanceProvider<Any>
  val remoteConfig: InstanceProvider<Any>
  val paymentService: InstanceProvider<Any>
  val paymentPreferences: InstanceProvider<Any>
  val userPreferences: InstanceProvider<Any>
  val preferencesStore: InstanceProvider<Any>
  val preferencesRepository: InstanceProvider<Any>
  val utilityFactory: InstanceProvider<Any>
  val specialOfferRepository: InstanceProvider<Any>

  constructor(contextHolder: DeviceController) {
    this.self = this
    this.contextHolder = contextHolder

    // Registration order doesn't matter for construction, since ServiceProvider resolves its
    // dependencies lazily through these fields at get() time. Only the index-to-field pairing must
    // match the branches in ServiceProvider.
    this.json = CachingProviders.cache(ServiceProvider<Any>(this, 0))
    this.applicationScope = CachingProviders.cache(ServiceProvider<Any>(this, 2))
    this.settingsStore = CachingProviders.cache(ServiceProvider<Any>(this, 1))
    this.secondarySettingsStore = CachingProviders.cache(ServiceProvider<Any>(this, 3))
    this.analyticsStore = CachingProviders.cache(ServiceProvider<Any>(this, 5))
    this.database = CachingProviders.cache(ServiceProvider<Any>(this, 6))
    this.remoteConfig = CachingProviders.cache(ServiceProvider<Any>(this, 4))
    this.paymentPreferences = CachingProviders.cache(ServiceProvider<Any>(this, 8))
    this.paymentService = CachingProviders.cache(ServiceProvider<Any>(this, 7))
    this.userPreferences = CachingProviders.cache(ServiceProvider<Any>(this, 9))
    this.preferencesStore = CachingProviders.cache(ServiceProvider<Any>(this, 11))
    this.preferencesRepository = CachingProviders.cache(ServiceProvider<Any>(this, 10))
    this.utilityFactory = CachingProviders.cache(ServiceProvider<Any>(this, 12))
    this.specialOfferRepository = CachingProviders.cache(ServiceProvider<Any>(this, 13))
  }

  /**
   * Builds a new repository on every call; only the stores and the database behind it are shared.
   */
  fun createAnalytics(): AnalyticsRepositoryImpl {
    val analytics = Analytics()
    val analyticsDataStore = analyticsStore.get() as AnalyticsDataStore
    // Each DAO is non-null checked by requireProvided before it is handed to the repository.
    val conversationDao = (database.get() as EchoDatabase).conversationDao()
    ComposeHelpers.requireProvided(conversationDao)
    val chatMessageDao = this.createDao()
    val conversationAnalyticsDao = (database.get() as EchoDatabase).analyticsDao()
    ComposeHelpers.requireProvided(conversationAnalyticsDao)
    return AnalyticsRepositoryImpl(
      analytics,
      analyticsDataStore,
      conversationDao,
      chatMessageDao,
      conversationAnalyticsDao,
    )
  }

  fun createRepository(): ChatRepositoryImpl {
    val conversationDao = (database.get() as EchoDatabase).conversationDao()
    ComposeHelpers.requireProvided(conversationDao)
    val chatMessageDao = this.createDao()
    val chatbotDao = (database.get() as EchoDatabase).chatbotDao()
    ComposeHelpers.requireProvided(chatbotDao)
    // The chat and image clients target development when the app is debuggable, and production
    // otherwise.
    val chatApiClient = ChatApiClient(json.get() as JsonSerializer, this.getServerEnvironment())
    val imagesApi = ImagesApiImpl(json.get() as JsonSerializer, this.getServerEnvironment())
    val chatbotsRepository = this.createChatBotRepository()
    val analytics = Analytics()
    val paymentRepository = paymentService.get() as PaymentRepositoryImpl
    val requests = CaseFactory(2)
    // The chat repository reads userPreferences, which is ServiceProvider index 9, the RateLimits
    // store, not the Preferences store.
    val analyticsDataStore = userPreferences.get() as AnalyticsDataStore
    val remoteConfigRepository = remoteConfig.get() as RemoteConfigRepositoryImpl
    val preferencesUpdater = preferencesRepository.get() as PreferencesUpdater
    val chatImageLoader = this.createImageStore()
    val attachmentStorage = InternalAttachmentStorage(contextHolder.context, IoDispatchers.io())
    val ioDispatcher = IoDispatchers.io()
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

  fun createChatBotRepository(): ChatbotsRepositoryImpl {
    return ChatbotsRepositoryImpl(
      ChatbotsResourceDataSourceImpl(
        contextHolder.context,
        json.get() as JsonSerializer,
        IoDispatchers.io(),
      ),
      ChatbotsRemoteDataSourceImpl(
        json.get() as JsonSerializer,
        this.createConfig(),
      ),
      settingsStore.get() as AnalyticsDataStore,
      secondarySettingsStore.get() as AnalyticsDataStore,
      remoteConfig.get() as RemoteConfigRepositoryImpl,
      l0_2.a.also { ComposeHelpers.requireProvided(it) },
    )
  }

  fun createConfig(): EchoAppConfig {
    return EchoAppConfig(
      contextHolder.context,
      this.getServerEnvironment(),
    )
  }

  fun createDao(): MessageDao {
    val messageDao = (database.get() as EchoDatabase).messageDao()
    ComposeHelpers.requireProvided(messageDao)
    return messageDao
  }

  fun createImageStore(): RealImageLoader {
    return RealImageLoader(contextHolder.context)
  }

  fun getServerEnvironment(): ServerEnvironment {
    val context = contextHolder.context
    // FLAG_DEBUGGABLE comes from the installed manifest, so any debuggable build, not just a
    // specific build type, selects DEVELOPMENT.
    val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE
    if (isDebuggable) {
      return ServerEnvironment.DEVELOPMENT
    } else {
      return ServerEnvironment.PRODUCTION
    }
  }

  companion object {
    @JvmStatic
    fun createChatBotFactory(component: AppComponent): q_2 {
      // static field read; the value is not used
      q_2.e
      // Each call builds a new q_2, but the scope and JSON it carries are the cached shared
      // instances, so every data store built from it shares them.
      val context = component.contextHolder.context
      val ioDispatcher = IoDispatchers.io()
      val applicationScope = component.applicationScope.get() as CoroutineScope
      val json = component.json.get() as JsonSerializer
      return q_2().also { instance ->
        instance.a = context
        instance.b = ioDispatcher
        instance.c = applicationScope
        instance.d = json
      }
    }
  }
}
