package ai.echo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.j_2
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.i_2
import app.di.AppComponent
import fb.SavedStateProperty
import n0.LyrebirdErrorReporter
import tj.SessionInfo
import vg.ActivityViewModelFactory
import vg.HiltActivityEntryPoint
import vg.ViewModelFactory
import wg.ComponentManager
import wg.SessionViewModel
import yg.GeneratedComponentManagerHolder
import java.util.Objects

/**
 * Base for the main activity that holds its component manager and wires a view-model scoped
 * session to the activity's lifetime.
 */
abstract class Hilt_MainActivity : ComponentActivity(),
  GeneratedComponentManagerHolder {
  @Volatile
  @JvmField
  var componentManager: ComponentManager? = null

  @JvmField
  val componentManagerLock: Any = Any()

  @JvmField
  var injected = false

  init {
    this.addOnContextAvailableListener(j_2(this, 1))
  }

  override fun generatedComponent(): Any? = componentManagerHolder().generatedComponent()

  /**
   * Double-checked locking: the volatile field lets later callers skip the lock, and the second
   * null check inside it keeps two racing threads from building two managers.
   */
  fun componentManagerHolder(): ComponentManager {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ComponentManager(this)
        }
      }
    }

    return componentManager as ComponentManager
  }

  /**
   * Wraps the default factory so view models are built with the feature flags and a component
   * builder from the core and retained components.
   */
  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
    val entryPoint = LyrebirdErrorReporter.get(
      this,
      HiltActivityEntryPoint::class.java,
    ) as AppComponent
    val featureFlags = entryPoint.featureFlags()
    val componentBuilder = i_2(8, entryPoint.coreComponent, entryPoint.retainedComponent)
    val factory = ViewModelFactory(
      featureFlags,
      Objects.requireNonNull(defaultViewModelProviderFactory),
      componentBuilder,
    )
    return factory
  }

  @JvmField
  var viewModelComponent: SessionInfo? = null

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    val application = this.application
    if (application is GeneratedComponentManagerHolder) {
      val componentManagerHolder =
        componentManagerHolder().delegate as ComponentManager
      val owner = componentManagerHolder.activity
      val factoryActivity = componentManagerHolder.delegate as ComponentActivity
      val factory = ActivityViewModelFactory(1, factoryActivity)
      val provider = SavedStateProperty(
        owner.viewModelStore,
        factory,
        owner.defaultViewModelCreationExtras,
      )
      // The key below follows the default-key format of ViewModelProvider, so this lookup returns
      // the same instance a plain provider get for this class would return.
      val modelClass = SessionViewModel::class
      // Local and anonymous classes have no qualified name, so no key can be built for them.
      val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      val viewModel = provider
        .get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass) as SessionViewModel
      val sessionInfo: SessionInfo = viewModel.sessionInfo
      this.viewModelComponent = sessionInfo
      val extras = sessionInfo.extras
      // Fills in creation extras only on first creation; after a configuration change the retained
      // session already holds them.
      if (extras == null) {
        val defaultCreationExtras = this.defaultViewModelCreationExtras
        sessionInfo.extras = defaultCreationExtras
      }
    }
  }

  /**
   * Drops the extras when the activity is destroyed so the retained session does not keep this
   * activity's extras past its lifetime.
   */
  override fun onDestroy() {
    super.onDestroy()
    val sessionInfo = this.viewModelComponent
    if (sessionInfo != null) {
      sessionInfo.extras = null
    }
  }
}
