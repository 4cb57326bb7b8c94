/*
 * Tests the History screen inside MainActivity, with conversations created through the app's chat
 * repository before the screen opens, and also tests how conversations are grouped by day. chat
 * creates a conversation and sends one message into it. open shows the app navigation and invokes
 * a NavigationAction. menu opens the first conversation's menu and picks an item from it. The
 * server, started once for the class, is given a daily message allowance of 1000 for the messages
 * these tests send.
 */
package ai.echo.feature.history

import ai.echo.MainActivity
import ai.echo.app.navigation.NavigationAction
import ai.echo.testing.StandIn
import ai.echo.testing.appGraph
import ai.echo.testing.chatOncePaid
import ai.echo.testing.at
import ai.echo.testing.shows
import ai.echo.testing.until
import ai.echo.testing.showAppNavigation
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.chat.model.Conversation
import chat.navigation.ChatDestination
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import navigation.PaywallArgs
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** History from MainActivity's navigation, with conversations made through the app's chat repository. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start().dailyMessageAllowance = 1000 }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val repository by lazy { appGraph.createRepository() }

    /**
     * Returns the new conversation's id after the message is sent, so the tests can match it
     * against route arguments and repository data.
     */
    private fun chat(chatbotId: String?, text: String) = runBlocking {
        repository.createConversation(chatbotId).also { repository.sendMessage(it, text, null) }
    }

    private fun open(): NavHostController {
        val nc = rule.showAppNavigation()
        rule.runOnIdle { NavigationAction(nc, 4).invoke() }
        return nc
    }

    private fun menu(item: String) {
        // Index 0 is the first conversation menu button; each of these tests makes only one
        // conversation.
        rule.onAllNodesWithTag("conversationMenuButton")[0].performClick()
        rule.until { rule.shows(item) }
        rule.onNodeWithText(item).performClick()
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun todaysConversationsOpenAndTheMenuRenamesAndDeletes() {
        val id = chat(null, "hello there")
        val nc = open()
        rule.until { rule.shows("History date today") && rule.shows("hello there") }
        menu("Conversation menu item rename")
        // Typing waits until the rename field holds focus, so the replacement lands in the open
        // dialog's field.
        rule.until { rule.onAllNodes(isFocused() and hasTestTag("renameConversationField")).fetchSemanticsNodes().isNotEmpty() }
        // Whitespace alone must leave the rename button disabled.
        rule.onNodeWithTag("renameConversationField").performTextReplacement("  ")
        rule.onNodeWithText("Rename chat dialog action button").assertIsNotEnabled()
        // The list is then checked for Trip plans, so the surrounding spaces are expected to be
        // dropped on rename.
        rule.onNodeWithTag("renameConversationField").performTextReplacement("  Trip plans ")
        rule.onNodeWithText("Rename chat dialog action button").performClick()
        rule.until { rule.shows("Trip plans") }
        rule.onNodeWithText("Trip plans").performClick()
        rule.at(nc, ChatDestination::class)
        // Opening the renamed entry must reach the chat for the same conversation id.
        rule.runOnIdle { assertEquals(id, nc.currentBackStackEntry!!.toRoute<ChatDestination>().conversationId) }
        rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.until { rule.shows("Trip plans") }
        menu("Conversation menu item delete")
        rule.onNodeWithText("Delete chat dialog action button").performClick()
        // The row disappears first; the repository is then polled until its first emission holds
        // no conversation with that id.
        rule.until { !rule.shows("Trip plans") }
        rule.until { runBlocking { repository.observeConversations().first() }.none { it.id == id } }
    }

    @Test
    fun aProChatbotsConversationWaitsBehindThePaywallUntilPaid() {
        val id = chat("shakespeare", "to be or not")
        val nc = open()
        rule.until { rule.shows("to be or not") }
        rule.onNodeWithText("to be or not").performClick()
        rule.at(nc, PaywallArgs::class)
        rule.runOnIdle {
            // A conversation opened from History records cvHistory and its chatbot in the paywall
            // route.
            assertEquals(PaywallArgs("ogHorror", "cvHistory", "shakespeare"), nc.currentBackStackEntry!!.toRoute<PaywallArgs>())
        }
        // The conversation id carries through payment to the chat.
        assertEquals(id, rule.chatOncePaid(nc).conversationId)
    }

    @Test
    fun conversationsAreGroupedByTheLocalDayOfTheirLastUpdate() {
        val zone = TimeZone.currentSystemDefault()
        val today = Clock.System.todayIn(zone)
        // Local midnight of today in the system default zone is the boundary between the two days.
        val midnight = today.atStartOfDayIn(zone)
        fun conversation(id: String, updatedAt: kotlinx.datetime.Instant) =
            Conversation(id, null, 0, null, false, updatedAt, updatedAt, null)
        // a at midnight and c one millisecond after it fall on today; b, one millisecond before
        // midnight, falls on yesterday.
        val list = listOf(conversation("a", midnight), conversation("b", midnight - 1.milliseconds), conversation("c", midnight + 1.milliseconds))
        @Suppress("UNCHECKED_CAST")
        val groups = runBlocking { MappedChatFlow<Any?>(flowOf(list), 0).first() } as Map<LocalDate, List<Conversation>>
        // Keys come newest day first: today, then today minus one day.
        assertEquals(listOf(today, today.minus(DatePeriod(days = 1))), groups.keys.toList())
        // Within today, a stays ahead of c, as in the input list.
        assertEquals(listOf("a", "c"), groups.getValue(today).map { it.id })
    }
}
