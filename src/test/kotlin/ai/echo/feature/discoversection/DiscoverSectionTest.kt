/*
 * Opens one discover section inside MainActivity by invoking NavActions with a section id, against
 * the StandIn server that is started once for the class. open waits until a given chatbot name is
 * shown, so the tests act only on a loaded list. One test toggles a chatbot's heart twice and
 * checks the repository's favorite state after each click, then opens that chatbot's chat. The
 * other follows a pro chatbot through the paywall to its chat.
 */
package ai.echo.feature.discoversection

import ai.echo.MainActivity
import ai.echo.app.navigation.NavActions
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
import navigation.PaywallArgs
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A discover section from MainActivity's navigation, with the stand-in server's catalog. */
@RunWith(RobolectricTestRunner::class)
class DiscoverSectionTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /** The section [id] once [shown] is listed, opened as discover's "see all" opens it. */
    private fun open(id: String, shown: String): NavHostController {
        val nc = rule.showAppNavigation()
        rule.runOnIdle { NavActions(nc, 1).invoke(id) }
        rule.until { rule.shows(shown) }
        return nc
    }

    @Test
    fun aSectionsChatbotStartsAChatAndItsHeartFavoritesAndUnfavoritesIt() {
        val nc = open("assistants", "Chef")
        // Besides Chef, the assistants section must also list Writer and Assistant.
        assertEquals(true, rule.shows("Writer") && rule.shows("Assistant"))
        val chatbots = appGraph.createChatBotRepository()
        // Reads the first value the repository emits and finds chef in it; a non-null
        // favoriteInstant means favorited, and single throws if chef is absent.
        fun favorite() = runBlocking { chatbots.chatbots.first() }.single { it.id == "chef" }.favoriteInstant != null
        // The heart is a clickable node nested inside the clickable card that holds the Chef text.
        val heart = hasClickAction() and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText("Chef")))
        // The unmerged tree is needed to reach the heart, which the card would otherwise merge
        // into itself; the matcher is run again before each click.
        rule.onAllNodes(heart, useUnmergedTree = true).onFirst().performClick()
        rule.until { favorite() }
        rule.onAllNodes(heart, useUnmergedTree = true).onFirst().performClick()
        // Waiting on the repository after each click makes the second click act on the favorited
        // state, so the pair covers both directions.
        rule.until { !favorite() }
        rule.onNodeWithText("Chef").performClick()
        rule.at(nc, ChatDestination::class)
        // The chat opened from the section must be for chef.
        rule.runOnIdle { assertEquals("chef", nc.currentBackStackEntry!!.toRoute<ChatDestination>().chatbotId) }
    }

    @Test
    fun aProChatbotOpensThePaywallAndItsChatStartsOncePaid() {
        val nc = open("celebrities", "William Shakespeare")
        rule.onNodeWithText("William Shakespeare").performClick()
        rule.at(nc, PaywallArgs::class)
        rule.runOnIdle {
            assertEquals(PaywallArgs("ogHorror", "discoverNewChat", "shakespeare"), nc.currentBackStackEntry!!.toRoute<PaywallArgs>())
        }
        // The value chatOncePaid returns must carry the chatbot id the paywall was opened for.
        assertEquals("shakespeare", rule.chatOncePaid(nc).chatbotId)
    }
}
