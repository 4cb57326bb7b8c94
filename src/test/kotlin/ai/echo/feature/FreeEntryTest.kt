package ai.echo.feature

import ai.echo.MainActivity
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.testing.StandIn
import ai.echo.testing.appGraph
import ai.echo.testing.until
import ai.echo.testing.awaitEvent
import ai.echo.testing.showAppNavigation
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute
import chat.navigation.ChatDestination
import kotlinx.coroutines.runBlocking
import navigation.DiscoverRoute
import navigation.HomeRoute
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The free entry: for a reviewer (the app check's answer for the app's version) with the remote
 * `freeEntry` flag on, a pro chatbot opens without the paywall, on home as on discover.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class FreeEntryTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            // Turns on the freeEntry flag and adds 0 to reviewVersions; both tests in the class
            // rely on these two settings.
            StandIn.start().apply { remoteConfig["freeEntry"] = "true"; reviewVersions += 0 }
        }
        @JvmStatic @AfterClass fun reset() {
            // Takes both settings back off after the class, so test classes run later do not
            // inherit them.
            StandIn.start().apply { remoteConfig.remove("freeEntry"); reviewVersions -= 0 }
        }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /** Opens [route] once the remote config is in, then the first [text], which must open a chat. */
    private fun chatOpensFrom(route: Any, text: String): ChatDestination {
        // Waits for the configFetch event with an "ok" result, so the flag has arrived before any
        // chatbot is tapped.
        awaitEvent(rule.activity.application, "configFetch") { it?.getString("fetchResult") == "ok" }
        val nc = rule.showAppNavigation()
        rule.runOnIdle { nc.navigate(route) }
        // Polls until the text is on screen, because the destination loads its content after
        // navigating.
        rule.until { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(text).onFirst().performClick()
        rule.until { nc.currentDestination?.hasRoute(ChatDestination::class) == true }
        // Decodes the chat route from the top back stack entry, so its ids can be compared.
        return rule.runOnIdle { nc.currentBackStackEntry!!.toRoute() }
    }

    @Test
    fun aProChatbotsConversationOpensOnHome() {
        // The new conversation's id comes out of the runBlocking block as the block's last value.
        val id = runBlocking {
            (appGraph.preferencesRepository.get() as PreferencesRepositoryImpl).setOnboardingCompleted()
            val repository = appGraph.createRepository()
            // Creates a conversation with the shakespeare chatbot and sends "to be", so home lists
            // it under that text.
            repository.createConversation("shakespeare").also { repository.sendMessage(it, "to be", null) }
        }
        // Tapping "to be" on home must open the very conversation just created.
        assertEquals(id, chatOpensFrom(HomeRoute, "to be").conversationId)
    }

    @Test
    fun aProChatbotStartsAChatOnDiscover() {
        // On discover the chatbot shows under its full name, and the chat it starts carries the
        // chatbot id.
        assertEquals("shakespeare", chatOpensFrom(DiscoverRoute, "William Shakespeare").chatbotId)
    }
}
