package ai.echo.testing

import ai.echo.EchoApplication
import app.di.AppComponent
import org.robolectric.RuntimeEnvironment

/** The started test app's own graph, the component its installer built. */
val appGraph: AppComponent get() = (RuntimeEnvironment.getApplication() as EchoApplication).generatedComponent() as AppComponent
