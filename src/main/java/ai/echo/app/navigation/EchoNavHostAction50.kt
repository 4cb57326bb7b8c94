/*
 * A no-argument callback that runs navigateBack with null on its NavController.
 */
package ai.echo.app.navigation

import androidx.navigation.NavController
import navigation.navigateBack

class EchoNavHostAction50(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateBack(null)
    }
}
