/*
 * Checks that every NavigationAction id and every NavActions kind lands on its expected route, on
 * a host shown inside MainActivity, and that one back step returns to StartRoute. Every step goes
 * through go, which runs an action and then asserts the current route once the UI is idle. host
 * must run before go, because it marks onboarding done and assigns nc. A separate test composes
 * EchoNavHost beside a focused text field and records the focus changes.
 */
package ai.echo.app.navigation

import ai.echo.MainActivity
import ai.echo.testing.StandIn
import ai.echo.testing.showAppNavigation
import ai.echo.testing.showWithAppLocals
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import chat.navigation.ChatDestination
import kotlin.reflect.KClass
import navigation.AncestryAnalyzerChatRoute
import navigation.AttachmentRoute
import navigation.DiscoverRoute
import navigation.FavoritesRoute
import navigation.HistoryRoute
import navigation.HomeRoute
import navigation.ImageGeneratorChatRoute
import navigation.PaywallArgs
import navigation.SectionRoute
import navigation.SettingsRoute
import navigation.StartRoute
import navigation.navigateBack
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.testing.appGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The routes of NavigationAction and NavActions on a host built with the app's navGraphBuilder (the
 * app's own NavController stays inside EchoNavHost) in MainActivity, and EchoNavHost's focus clearing.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    companion object {
        /**
         * One server is started for the whole class, before the activity rule launches
         * MainActivity for each test.
         */
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Only host() assigns this, so a test that navigates before calling host() fails with an
     * uninitialized-property error.
     */
    private lateinit var nc: NavHostController

    // Onboarding is done, so home stays when it opens; a done onboarding (action 16) goes straight
    // back, so home's test opens it, for a user who has not finished it.
    private fun host() {
        runBlocking { (appGraph.preferencesRepository.get() as PreferencesRepositoryImpl).setOnboardingCompleted() }
        nc = rule.showAppNavigation()
    }

    /**
     * The action and the check run in separate runOnIdle calls, so navigation settles before the
     * route is read. hasRoute matches the route class only, so arguments are not compared here.
     * The failure message holds both what and the destination actually reached.
     */
    private fun go(action: () -> Unit, route: KClass<*>, what: Any) {
        rule.runOnIdle(action)
        rule.runOnIdle { assertTrue("$what -> ${nc.currentDestination}", nc.currentDestination!!.hasRoute(route)) }
    }

    @Test
    fun everyActionOpensItsRouteAndComesBack() {
        host()
        // A list index is the NavigationAction id, so id 10 must land on PaywallArgs. The null
        // entries skip ids 14 and 16 in this loop.
        val actions = listOf(
            ImageGeneratorChatRoute::class, AncestryAnalyzerChatRoute::class, SettingsRoute::class,
            HomeRoute::class, HistoryRoute::class, ChatDestination::class, SettingsRoute::class,
            HomeRoute::class, DiscoverRoute::class, ChatDestination::class, PaywallArgs::class,
            ImageGeneratorChatRoute::class, ChatDestination::class, ImageGeneratorChatRoute::class,
            null, AncestryAnalyzerChatRoute::class, null, SettingsRoute::class,
            ChatDestination::class, FavoritesRoute::class, DiscoverRoute::class, HistoryRoute::class,
            ChatDestination::class,
        )
        actions.forEachIndexed { id, route ->
            if (route == null) return@forEachIndexed
            go({ NavigationAction(nc, id).invoke() }, route, "NavigationAction $id")
            // A single back step must reach StartRoute, so each action may leave only one
            // destination above the start.
            go({ nc.navigateBack() }, StartRoute::class, "back from $id")
        }
        // Index i checks NavActions kind i + 1, so kinds are 1-based: kind 1 is SectionRoute and
        // kind 7 is AttachmentRoute.
        val kinds = listOf(
            SectionRoute::class, ChatDestination::class, ChatDestination::class, ImageGeneratorChatRoute::class,
            AncestryAnalyzerChatRoute::class, ChatDestination::class, AttachmentRoute::class,
            ChatDestination::class, ImageGeneratorChatRoute::class, AncestryAnalyzerChatRoute::class,
            ChatDestination::class,
        )
        // The conversation screens open stored conversations (an empty one is deleted when left, so
        // each visit has its own); the other kinds take any id.
        val repository = appGraph.createRepository()
        kinds.forEachIndexed { i, route ->
            val id = runBlocking {
                // Each conversation route gets a new stored conversation of its own kind; every
                // other kind gets the literal "id".
                when (route) {
                    ChatDestination::class -> repository.createConversation(null)
                    ImageGeneratorChatRoute::class -> repository.createImageGeneratorConversation()
                    AncestryAnalyzerChatRoute::class -> repository.createAncestryAnalyzerConversation()
                    else -> "id"
                }
            }
            go({ NavActions(nc, i + 1).invoke(id) }, route, "NavActions ${i + 1}")
            // The back-stack entry's argument bundle, printed as text, must contain "=" followed
            // by the id, which shows that the id reached the destination as an argument.
            rule.runOnIdle { assertTrue(nc.currentBackStackEntry!!.arguments!!.toString().contains("=$id")) }
            go({ nc.navigateBack() }, StartRoute::class, "back from kind ${i + 1}")
        }
    }

    @Test
    fun onboardingDoneGoesHomeAndANewChatReplacesTheChat() {
        host()
        // Action 3 opens home. Because onboarding is done, action 14 must then leave home in
        // place.
        go({ NavigationAction(nc, 3).invoke() }, HomeRoute::class, "home")
        go({ NavigationAction(nc, 14).invoke() }, HomeRoute::class, "onboarding done")
        val c1 = runBlocking { appGraph.createRepository().createConversation(null) }
        go({ NavActions(nc, 3).invoke(c1) }, ChatDestination::class, "history chat")
        rule.runOnIdle {
            // toRoute decodes the entry's arguments, so kind 3 must carry the source "history"
            // together with the conversation id.
            assertEquals(ChatDestination("history", conversationId = c1), nc.currentBackStackEntry!!.toRoute<ChatDestination>())
        }
        go({ NavigationAction(nc, 9).invoke() }, ChatDestination::class, "new chat")
        go({ NavigationAction(nc, 11).invoke() }, ImageGeneratorChatRoute::class, "new image chat")
        // Three chats were opened in turn. If they had stacked, three back steps would be needed;
        // one back step reaching home proves that each new chat replaced the previous one.
        go({ nc.navigateBack() }, HomeRoute::class, "back past the replaced chats")
    }

    @Test
    fun theHostClearsFocusWhenADestinationIsShown() {
        // Each call of onFocusChanged appends the field's state, in order.
        val focused = mutableListOf<Boolean>()
        rule.showWithAppLocals {
            val focus = remember { FocusRequester() }
            Column {
                BasicTextField("", {}, Modifier.focusRequester(focus).onFocusChanged { focused += it.isFocused })
                // Focus is requested once, after the first composition, before EchoNavHost shows
                // its destination.
                LaunchedEffect(Unit) { focus.requestFocus() }
                EchoNavHost()
            }
        }
        // Robolectric is not in touch mode, so the window moves focus back to the only focusable
        // afterwards: what counts is that it was taken away.
        rule.runOnIdle { assertEquals(listOf(false, true, false), focused.take(3)) }
    }
}
