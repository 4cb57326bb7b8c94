/*
 * Builds view models in one of two modes chosen by kind. In kind 0 it assembles an
 * ActivityComponent from the source's components and a SavedStateHandle made from the extras. It
 * then reads a provider map and an assisted factory map through EntryPointLookup, and exactly one
 * of the two must supply the requested class, by Hilt's @HiltViewModel rules. Every other kind
 * treats source as an activity, looks up the application-level component, and returns a
 * ViewModelInstanceFactory that wraps a ScopedComponent and a SessionInfo.
 */
package viewmodel

import android.content.Context
import android.support.v4.media.session.ApplicationLookup
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ScopedComponent
import com.google.android.material.appbar.DiscoverSectionViewModel
import com.google.common.collect.ImmutableMap
import di.CreationCallback
import entrypoint.ViewModelEntryPoint
import entrypoint.ViewModelInstanceFactory
import inject.EntryPointLookup
import java.io.Closeable
import javax.inject.Provider
import session.SessionInfo

/**
 * Kind 0 builds view models from the component's Hilt view model maps,
 * any other kind builds them through the application entry point.
 */
class ViewModelFactory(val kind: Int, val source: Any?) : ViewModelProvider.Factory {

    /**
     * Both branches end in an unchecked cast to T; because of erasure, the instance is not tested
     * against modelClass here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (kind) {
            0 -> {
                // Closed through the closeable added at the end of this branch, when the view
                // model releases its closeables.
                val cancelledState = CancelledState()
                val viewModel = source as DiscoverSectionViewModel
                // A new component is built on each call, so each view model gets a
                // SavedStateHandle made from its own creation extras.
                val activityComponent = ActivityComponent(
                    viewModel.appComponent as AppComponent,
                    viewModel.scopedComponent as ScopedComponent,
                    extras.createSavedStateHandle()
                )
                val factories = EntryPointLookup.get(
                    activityComponent, ViewModelMapsEntryPoint::class.java
                ) as ActivityComponent
                // Keys are fully qualified class names matched against modelClass.name; a class
                // that is not listed yields a null provider.
                val value = ImmutableMap.builderWithExpectedSize<String, Any>(15)
                    .put("ai.echo.feature.ancestryanalyzer.u", factories.ancestryAnalyzerViewModelProvider)
                    .put("ai.echo.feature.attachment.j", factories.attachmentViewModelProvider)
                    .put("ai.echo.feature.chat.e0", factories.chatViewModelProvider)
                    .put("ai.echo.core.ui.component.f2", factories.componentViewModelProvider)
                    .put("ai.echo.feature.discoversection.i", factories.discoverSectionViewModelProvider)
                    .put("ai.echo.feature.discover.x", factories.discoverViewModelProvider)
                    .put("ai.echo.feature.favorites.j", factories.favoritesViewModelProvider)
                    .put("ai.echo.feature.forceupdate.f", factories.forceUpdateViewModelProvider)
                    .put("ai.echo.feature.history.l", factories.historyViewModelProvider)
                    .put("ai.echo.feature.home.u", factories.homeViewModelProvider)
                    .put("ai.echo.feature.imagegenerator.c0", factories.imageGeneratorViewModelProvider)
                    .put("ai.echo.feature.onboarding.p", factories.onboardingViewModelProvider)
                    .put("ai.echo.feature.settings.m", factories.settingsViewModelProvider)
                    .put("ai.echo.feature.splash.c", factories.splashViewModelProvider)
                    .put("ai.echo.core.ui.component.s6", factories.otherComponentViewModelProvider)
                    .build()
                if (modelClass == null) {
                    throw IllegalArgumentException("Key must be a class")
                }
                val provider = value[modelClass.name] as Provider<*>?

                val creationCallback =
                    extras[ViewModelFactoryKeys.CREATION_CALLBACK_KEY] as CreationCallback?

                val assistedFactories = EntryPointLookup.get(
                    activityComponent, ViewModelMapsEntryPoint::class.java
                ) as ActivityComponent
                // The assisted map is copied and then looked up by the same class name.
                val assistedFactory =
                    ImmutableMap.copyOf(assistedFactories.assistedFactoriesProvider.get())[modelClass.name]
                val factory: ViewModel
                // Exactly one source must apply. A class found only in the provider map, with no
                // callback in the extras, is built by provider.get(). A class found only in the
                // assisted map, with a callback, is built by passing its factory to the callback.
                // Any other mix throws.
                if (assistedFactory == null) {
                    // The callback test runs first, so a class missing from both maps but given a
                    // callback reports the callback error rather than the missing binding.
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class "
                                    + modelClass.name
                                    + " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class "
                                    + modelClass.name
                                    + " to be available in the multi-binding of @HiltViewModelMap"
                                    + " but none was found."
                        )
                    }
                    factory = provider.get() as ViewModel
                } else {
                    // Presence in both maps raises an AssertionError rather than an
                    // IllegalStateException.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class "
                                    + modelClass.name
                                    + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class "
                                    + modelClass.name
                                    + " using @AssistedInject but no creation callback was provided in"
                                    + " CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory, and its result must be a
                    // ViewModel or the cast throws.
                    factory = creationCallback.invoke(assistedFactory) as ViewModel
                }

                factory.addCloseable(Closeable { cancelledState.close() })
                return factory as T
            }
            else -> {
                // The creation extras travel into the returned factory inside this SessionInfo.
                val sessionInfo = SessionInfo(2)
                sessionInfo.extras = extras
                // In this mode, source must be a ComponentActivity, or the cast throws.
                val context: Context = source as ComponentActivity
                // The application-level component is found from the activity's application
                // context, not from the activity itself.
                val appComponent = (EntryPointLookup.get(
                    ApplicationLookup.getApplication(context.applicationContext),
                    ViewModelEntryPoint::class.java
                ) as AppComponent).appComponent
                return ViewModelInstanceFactory(
                    ScopedComponent(appComponent),
                    sessionInfo
                ) as T
            }
        }
    }
}
