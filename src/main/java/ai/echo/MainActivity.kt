/*
 * Hilt entry point: onCreate runs the framework's setup first, then hands the activity to
 * EchoInstaller, which sets up the UI.
 */
package ai.echo

import ai.echo.app.EchoInstaller
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/** Echo's only activity: the installer sets it up to present the Echo UI. */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EchoInstaller.installActivity(this)
  }
}
