package ai.echo.app

import ai.echo.EchoApplication
import ai.echo.MainActivity
import ai.echo.app.analytics.AnalyticsInterceptor
import ai.echo.core.common.SuspendHandler
import ai.echo.core.common.SuspendProcessor
import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.core.data.specialoffer.SpecialOfferInitializer
import ai.echo.core.database.EchoDatabase
import ai.echo.init.AnalyticsInitializer
import ai.echo.init.TelemetryInitializer
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.common.collect.ImmutableSet
import app.di.AppComponent
import app.di.FeatureFlags
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Installs Echo into its application and its main activity. */
object EchoInstaller {
  /**
   * Configures the given [activity] to present the Echo UI.
   *
   * Enables edge-to-edge display, runs the activity-bound handlers while the activity is at least
   * created and sets the Echo content on screen.
   */
  fun installActivity(activity: MainActivity) {
    // Edge-to-edge is enabled before content is set so the first frame already draws behind the
    // system bars.
    activity.enableEdgeToEdge()
    val entryPoint = EntryPoints.get(activity, ActivityEntryPoint::class.java)
    val handlers = ImmutableSet.of<SuspendHandler>(
      (entryPoint as FeatureFlags).coreComponent.createChatBotRepository(),
      AnalyticsInitializer(Analytics()),
    )
    // Each handler gets its own coroutine; repeatOnLifecycle restarts handle() every time the
    // activity reaches CREATED again and cancels it once the activity is destroyed.
    handlers.forEach { handler ->
      activity.lifecycleScope.launch {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
          handler.handle()
        }
      }
    }
    // Kind 0 selects the app content body wrapped in the app-wide composition locals.
    val content = EchoContentLambda(0, entryPoint)
    activity.setContent { content() }
  }

  /**
   * Configures the given [application] to provide the necessary components for the the Echo UI.
   *
   * Runs the one-time initializers and launches the application-wide processors.
   */
  fun installApplication(application: EchoApplication) {
    // Resolved from the application context, so the graph is the singleton one that lives as long
    // as the process.
    val entryPoint = EntryPoints.get(
      Contexts.getApplication(application.applicationContext),
      ApplicationEntryPoint::class.java,
    ) as AppComponent
    val context = Contexts.getApplication(entryPoint.contextHolder.context)
    // Each checkNotNullFromProvides stops startup at once when a dependency is missing, instead of
    // failing later inside an initializer.
    Preconditions.checkNotNullFromProvides(context)
    val chatbotsRepository = entryPoint.createChatBotRepository()
    val messageDao = entryPoint.createDao()
    val database = entryPoint.database.get() as EchoDatabase
    val analyticsDao = database.analyticsDao()
    Preconditions.checkNotNullFromProvides(analyticsDao)
    val dispatcher = Dispatchers.Default
    Preconditions.checkNotNullFromProvides(dispatcher)
    val analyticsInterceptor = AnalyticsInterceptor(chatbotsRepository, messageDao, analyticsDao, dispatcher)
    val serverEnvironment = entryPoint.getServerEnvironment()
    // Initializers run synchronously on the calling thread, before any processor is launched.
    ImmutableSet.of(
      TelemetryInitializer(context, analyticsInterceptor, serverEnvironment),
    ).forEach { it.initialize() }
    // Processors are launched in the application scope, so they outlive any activity; each runs
    // concurrently and a slow one does not delay the others.
    ImmutableSet.of<SuspendProcessor>(
      entryPoint.createRepository(),
      entryPoint.createAnalytics(),
      entryPoint.remoteConfig.get() as SuspendProcessor,
      SpecialOfferInitializer(entryPoint.preferencesRepository.get() as PreferencesRepositoryImpl),
    ).forEach { processor ->
      (entryPoint.applicationScope.get() as CoroutineScope).launch { processor.process() }
    }
  }
}
