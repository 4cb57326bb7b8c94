/*
 * Drives the Discover screen inside MainActivity through the app's real navigation controller,
 * against the StandIn server that is started once for the class. Each test first calls open, which
 * shows the app navigation, navigates to DiscoverRoute and waits for a catalog entry. It then
 * clicks nodes by text and checks the route on top of the back stack. The helpers keep an order:
 * opened reads the back stack only after at has been called for the expected route, and back
 * returns to Discover before the next click, so every step starts from the same screen.
 */
package ai.echo.feature.discover

import ai.echo.MainActivity
import ai.echo.testing.StandIn
import ai.echo.testing.appGraph
import ai.echo.testing.chatOncePaid
import ai.echo.testing.at
import ai.echo.testing.shows
import ai.echo.testing.until
import ai.echo.testing.showAppNavigation
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import chat.navigation.ChatDestination
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.DiscoverRoute
import navigation.PaywallArgs
import navigation.SectionRoute
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Discover from MainActivity's navigation, with the stand-in server's catalog. */
// A tall screen: the header and both sections stand in view.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class DiscoverTest {
    companion object {
        /**
         * Runs once before any test in the class, so the server is up before the rule launches the
         * first activity.
         */
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Takes the first match because the same text can sit on more than one node; with no match at
     * all, onFirst fails the test.
     */
    private fun click(text: String) = rule.onAllNodesWithText(text).onFirst().performClick()

    private fun back(nc: NavHostController) {
        // The press goes through the activity's back dispatcher, as a system back would, on the UI
        // thread once Compose is idle.
        rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.at(nc, DiscoverRoute::class)
    }

    /**
     * Generic over the route type: at is called with route first, then read runs on the idle UI
     * thread and its result is returned. For example, SectionRoute read with toRoute yields the
     * section whose id the test compares.
     */
    private fun <T : Any> opened(nc: NavHostController, route: KClass<T>, read: (NavHostController) -> T): T {
        rule.at(nc, route)
        return rule.runOnIdle { read(nc) }
    }

    private fun open(): NavHostController {
        val nc = rule.showAppNavigation()
        rule.runOnIdle { nc.navigate(DiscoverRoute) }
        // This name shows only once the catalog has loaded, so the tests never click before the
        // entries exist.
        rule.until { rule.shows("William Shakespeare") }
        return nc
    }

    @Test
    fun theCatalogsChatbotsStartChatsAndTheSectionsAndEntriesOpenTheirScreens() {
        val nc = open()
        click("Writer")
        // The chat route records both where it was opened from and the chatbot's id.
        assertEquals(ChatDestination(from = "discover", chatbotId = "writer"), opened(nc, ChatDestination::class) { it.currentBackStackEntry!!.toRoute() })
        back(nc)
        click("Home see all button")
        assertEquals("assistants", opened(nc, SectionRoute::class) { it.currentBackStackEntry!!.toRoute<SectionRoute>() }.id)
        back(nc)
        // Without pro the image generator's and the ancestry analyzer's entries open their paywalls.
        click("Discover image generator banner title")
        assertEquals(PaywallArgs("ogPromptImage", "discoverNewChat", "imageGenerator"), opened(nc, PaywallArgs::class) { it.currentBackStackEntry!!.toRoute() })
        back(nc)
        click("Discover ancestry analyzer banner title")
        assertEquals(PaywallArgs("ogHorror", "discoverNewChat", "ancestryAnalyzer"), opened(nc, PaywallArgs::class) { it.currentBackStackEntry!!.toRoute() })
    }

    @Test
    fun aFavoriteFromElsewhereComesInSoItsHeartUnfavoritesAndAProChatbotWaitsUntilPaid() {
        // The favorite is written through the repository before the screen opens, so Discover must
        // pick up a change made outside it.
        val chatbots = appGraph.createChatBotRepository()
        runBlocking { chatbots.setFavorite("assistant") }
        val nc = open()
        // card matches a clickable node that holds the Assistant text. The heart is a clickable
        // node inside such a card, and only the unmerged tree exposes it, because the card merges
        // its descendants.
        val card = hasClickAction() and hasAnyDescendant(hasText("Assistant"))
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(card), useUnmergedTree = true).onFirst().performClick()
        // Polls the repository's first emission until assistant's favoriteInstant is cleared;
        // single fails if that id is missing or appears twice.
        rule.until { runBlocking { chatbots.chatbots.first() }.single { it.id == "assistant" }.favoriteInstant == null }
        click("William Shakespeare")
        assertEquals(PaywallArgs("ogHorror", "discoverNewChat", "shakespeare"), opened(nc, PaywallArgs::class) { it.currentBackStackEntry!!.toRoute() })
        // The value chatOncePaid returns must name the same chatbot the paywall was opened for.
        assertEquals("shakespeare", rule.chatOncePaid(nc).chatbotId)
    }
}
