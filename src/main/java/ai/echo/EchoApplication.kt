package ai.echo

import ai.echo.app.EchoInstaller
import dagger.hilt.android.HiltAndroidApp

/** Echo's application which is responsible for performing the necessary initialization tasks. */
@HiltAndroidApp
class EchoApplication : Hilt_EchoApplication() {
  override fun onCreate() {
    super.onCreate()
    // Runs after super.onCreate so the Hilt application component exists before the installer
    // looks up its entry point.
    EchoInstaller.installApplication(this)
  }
}
