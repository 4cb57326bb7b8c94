package ai.echo.app.navigation

import androidx.navigation.b0
import navigation.navigateBack

/**
 * Back action for a nav host route; pops with no options.
 */
class EchoNavHostAction23(private val navController: b0) : () -> Unit {
    override fun invoke() {
        navController.navigateBack(null)
    }
}
