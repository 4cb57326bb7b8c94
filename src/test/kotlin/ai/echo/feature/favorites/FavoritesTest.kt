/*
 * Tests the Favorites screen inside MainActivity, with favorites written through the app's chatbot
 * repository before the screen is shown. open sets those favorites, shows the navigation, pushes
 * Home and then Favorites, and waits for a given name. The tests then click entries and check
 * either the route on top of the back stack or the repository's favorite state. One test opens a
 * favorite's chat and unfavorites it by its heart; the other follows a pro favorite through the
 * paywall.
 */
package ai.echo.feature.favorites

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
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import chat.navigation.ChatDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.FavoritesRoute
import navigation.HomeRoute
import navigation.PaywallArgs
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favorites from MainActivity's navigation, with favorites set through the app's chatbot repository. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Created on first use, which is inside open or in the test body, after the rule has started
     * the activity.
     */
    private val chatbots by lazy { appGraph.createChatBotRepository() }

    /** The favorites screen once [shown] is listed, with [favorites] set first. */
    private fun open(shown: String, vararg favorites: String): NavHostController {
        // Favorites are set before the navigation is shown, so the list must already hold them;
        // with no ids given, nothing is written.
        runBlocking { favorites.forEach { chatbots.setFavorite(it) } }
        val nc = rule.showAppNavigation()
        // Home is pushed beneath Favorites, so the back stack has a screen below it.
        rule.runOnIdle { nc.navigate(HomeRoute); nc.navigate(FavoritesRoute) }
        rule.until { rule.shows(shown) }
        return nc
    }

    @Test
    fun aFavoriteStartsAChatAndItsHeartUnfavoritesIt() {
        val nc = open("Chef", "writer", "chef")
        // Assistant is not among the ids given, so it must not be listed.
        assertEquals(false, rule.shows("Assistant"))
        rule.onNodeWithText("Chef").performClick()
        rule.at(nc, ChatDestination::class)
        rule.runOnIdle { assertEquals("chef", nc.currentBackStackEntry!!.toRoute<ChatDestination>().chatbotId) }
        // Popping the chat returns to Favorites, where the test waits for Chef before it looks for
        // the heart.
        rule.runOnIdle { nc.popBackStack() }
        rule.until { rule.shows("Chef") }
        val card = hasClickAction() and hasAnyDescendant(hasText("Chef"))
        // The heart is the clickable node inside the clickable Chef card, and only the unmerged
        // tree exposes it.
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(card), useUnmergedTree = true).onFirst().performClick()
        // Passes once no chef entry has a favoriteInstant set, which also holds if chef has
        // dropped from the list.
        rule.until { runBlocking { chatbots.chatbots.first() }.none { it.id == "chef" && it.favoriteInstant != null } }
    }

    @Test
    fun aProFavoriteOpensThePaywallAndItsChatStartsOncePaid() {
        val nc = open("William Shakespeare", "shakespeare")
        rule.onNodeWithText("William Shakespeare").performClick()
        rule.at(nc, PaywallArgs::class)
        rule.runOnIdle {
            // The paywall records favoritesNewChat here, where Discover records discoverNewChat
            // for the same chatbot.
            assertEquals(PaywallArgs("ogHorror", "favoritesNewChat", "shakespeare"), nc.currentBackStackEntry!!.toRoute<PaywallArgs>())
        }
        // The value chatOncePaid returns must name the chatbot the paywall was opened for.
        assertEquals("shakespeare", rule.chatOncePaid(nc).chatbotId)
    }
}
