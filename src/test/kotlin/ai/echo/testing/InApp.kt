/*
 * Puts composable content on the started MainActivity in three layers: bare content, then content
 * under the app's locals and theme, then the app's own navigation host. Each layer calls the one
 * before, so all of them end in setContent on the UI thread followed by a waitForIdle.
 */
package ai.echo.testing

import ai.echo.MainActivity
import ai.echo.app.ActivityEntryPoint
import ai.echo.app.AppLocals
import ai.echo.app.navigation.navGraphBuilder
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.di.FeatureFlags
import app.theme2.EchoTheme
import dagger.hilt.EntryPoints
import navigation.StartRoute

/**
 * Puts [content] in place of the started MainActivity's own content, on its Compose view, as the
 * screens that will host it do until they come in.
 */
fun AndroidComposeTestRule<*, MainActivity>.showInActivity(content: @Composable () -> Unit) {
    // setContent must run on the UI thread; waitForIdle then lets the first composition finish
    // before the test queries nodes.
    runOnUiThread { activity.setContent(content = content) }
    waitForIdle()
}

/** [content] under the app-wide locals and theme that the app's content gives MainActivity's screens. */
fun AndroidComposeTestRule<*, MainActivity>.showWithAppLocals(content: @Composable () -> Unit) {
    // The cast needs the activity's entry point to implement FeatureFlags as well.
    val component = EntryPoints.get(activity, ActivityEntryPoint::class.java) as FeatureFlags
    showInActivity { AppLocals(component) { EchoTheme(content = content) } }
}

/**
 * The started MainActivity's content as the app builds it (its locals, theme and navigation graph)
 * with the host's NavController handed out, so a test can open destinations as the app's
 * navigators do.
 */
fun AndroidComposeTestRule<*, MainActivity>.showAppNavigation(): NavHostController {
    lateinit var navController: NavHostController
    showWithAppLocals {
        navController = rememberNavController()
        NavHost(navController, startDestination = StartRoute, builder = remember(navController) { navGraphBuilder(navController) })
    }
    // navController is assigned during composition, which the waitForIdle inside showInActivity
    // has already finished by the time this line reads it.
    return navController
}
