/*
 * Gives the activity a lazily built Hilt activity component, a view model factory that creates
 * view models through it, and a saved-state holder bound to the activity's lifecycle.
 * componentManager() creates the manager once under a lock, and generatedComponent() and inject()
 * both go through it. onCreate takes the holder from the manager and gives it creation extras when
 * it reports invalid; onDestroy clears it.
 */
package ai.echo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.FeatureFlags
import app.di.ViewModelCBuilder
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.Objects

abstract class Hilt_MainActivity : ComponentActivity(),
  GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that reads it outside the lock sees a fully built manager; it stays null
   * until the first componentManager() call.
   */
  @Volatile
  @JvmField
  var componentManager: ActivityComponentManager? = null

  @JvmField
  val componentManagerLock: Any = Any()

  @JvmField
  var injected = false

  init {
    // The activity's component is built as soon as a context is available, before onCreate.
    this.addOnContextAvailableListener { inject() }
  }

  /** Builds the activity's component once; the activity itself has nothing injected. */
  protected fun inject() {
    // Guards against a second context-available callback building the component again.
    if (!injected) {
      injected = true
      (generatedComponent() as FeatureFlags).javaClass
    }
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  override fun componentManager(): ActivityComponentManager {
    // Double-checked locking: this outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from each creating one.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }

    return componentManager as ActivityComponentManager
  }

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
    // Kept as the delegate that HiltViewModelFactory uses for view models not built through the
    // component.
    val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
    val entryPoint = EntryPoints.get(
      this,
      DefaultViewModelFactories.ActivityEntryPoint::class.java,
    ) as FeatureFlags
    val featureFlags = entryPoint.featureFlags()
    val componentBuilder = ViewModelCBuilder(entryPoint.coreComponent, entryPoint.scopedComponent)
    // A new factory is built on every read of this property.
    val factory = HiltViewModelFactory(
      featureFlags,
      Objects.requireNonNull(defaultViewModelProviderFactory),
      componentBuilder,
    )
    return factory
  }

  @JvmField
  var viewModelComponent: SavedStateHandleHolder? = null

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    val application = this.application
    if (application is GeneratedComponentManagerHolder) {
      // The holder lives in the activity's retained view model, so it is the same one after a
      // configuration change.
      val sessionInfo: SavedStateHandleHolder = componentManager().savedStateHandleHolder
      this.viewModelComponent = sessionInfo
      // Extras are set only when the holder reports invalid.
      if (sessionInfo.isInvalid) {
        val defaultCreationExtras = this.defaultViewModelCreationExtras
        sessionInfo.setExtras(defaultCreationExtras)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    val sessionInfo = this.viewModelComponent
    // Null when the application is not a GeneratedComponentManagerHolder, because onCreate then
    // never assigns it.
    if (sessionInfo != null) {
      sessionInfo.clear()
    }
  }
}
