/*
 * Tests the Home screen inside MainActivity and, in a second class, home's special offer, both
 * against the StandIn server and its remote config. open marks onboarding done unless told not to,
 * shows the app navigation and navigates to HomeRoute. chat creates a conversation with one
 * message through the chat repository. The tests then click by text or content description and
 * check the route on the back stack, returning to Home with a back press before the next step.
 * HomeTest clears the specialOffer key before its tests; HomeSpecialOfferTest sets it to 2 and
 * removes it again after its own.
 */
package ai.echo.feature.home

import ai.echo.MainActivity
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.testing.StandIn
import ai.echo.testing.appGraph
import ai.echo.testing.at
import ai.echo.testing.shows
import ai.echo.testing.until
import ai.echo.testing.showAppNavigation
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import org.robolectric.annotation.Config
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import chat.navigation.ChatDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.DiscoverRoute
import navigation.HistoryRoute
import navigation.HomeRoute
import navigation.ImageGeneratorChatRoute
import navigation.OnboardingRoute
import navigation.PaywallArgs
import navigation.SettingsRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home from MainActivity's navigation, with the stand-in server's catalog and remote config. */
// A tall screen: home's sections stand in one column.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class HomeTest {
    companion object {
        /**
         * The key is cleared before the tests, so no special-offer value is set while HomeTest
         * runs.
         */
        @JvmStatic @BeforeClass fun server() { StandIn.start().remoteConfig.remove("specialOffer") }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Looked up on each access and cast to the implementation the tests call
     * setOnboardingCompleted on; any other implementation would fail the cast.
     */
    private val preferences get() = appGraph.preferencesRepository.get() as PreferencesRepositoryImpl

    private fun open(onboardingCompleted: Boolean = true): NavHostController {
        // With false the flag is left untouched, which the onboarding test depends on.
        if (onboardingCompleted) runBlocking { preferences.setOnboardingCompleted() }
        val nc = rule.showAppNavigation()
        rule.runOnIdle { nc.navigate(HomeRoute) }
        return nc
    }

    /**
     * Takes the first match, as a name can appear in more than one of home's sections.
     */
    private fun click(text: String) = rule.onAllNodesWithText(text).onFirst().performClick()

    /**
     * Back goes through the activity's dispatcher on the idle UI thread; callers then wait with at
     * for Home.
     */
    private fun back() = rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }

    /** A started conversation: one with a user message. */
    private fun chat(chatbotId: String) = runBlocking {
        val repository = appGraph.createRepository()
        // The message text names the chatbot, for example hello writer for writer.
        repository.createConversation(chatbotId).also { repository.sendMessage(it, "hello $chatbotId", null) }
    }

    @Test
    fun recentConversationsOpenAndNewChatStartsOne() {
        val id = chat("writer")
        val nc = open()
        rule.until { rule.shows("Writer") }
        // The recent entry reopens the conversation made above, so the route must carry its id.
        click("Writer")
        rule.at(nc, ChatDestination::class)
        rule.runOnIdle { assertEquals(id, nc.currentBackStackEntry!!.toRoute<ChatDestination>().conversationId) }
        back()
        rule.at(nc, HomeRoute::class)
        click("New chat button")
        rule.at(nc, ChatDestination::class)
        // New chat opens a chat with no conversation id.
        rule.runOnIdle { assertNull(nc.currentBackStackEntry!!.toRoute<ChatDestination>().conversationId) }
    }

    @Test
    fun aProChatbotsConversationOpensThePaywallForAnUnpaidUser() {
        chat("shakespeare")
        val nc = open()
        rule.until { rule.shows("William Shakespeare") }
        click("William Shakespeare")
        rule.at(nc, PaywallArgs::class)
        rule.runOnIdle {
            assertEquals(PaywallArgs("ogHorror", "cvHome", "shakespeare"), nc.currentBackStackEntry!!.toRoute<PaywallArgs>())
        }
    }

    @Test
    fun editorPicksAndFavoritesComeFromTheCatalogAndTheHeartUnfavorites() {
        val chatbots = appGraph.createChatBotRepository()
        // Chef is favorited before home opens, so its card must come from the repository's state.
        runBlocking { chatbots.setFavorite("chef") }
        val nc = open()
        rule.until { rule.shows("Chef") }
        // The editor pick, the image generator, opens its own screen.
        click("Image Generator")
        rule.at(nc, ImageGeneratorChatRoute::class)
        back()
        rule.at(nc, HomeRoute::class)
        // After returning, the test waits for Chef to be listed again before it looks for the
        // heart.
        rule.until { rule.shows("Chef") }
        val card = hasClickAction() and hasAnyDescendant(hasText("Chef"))
        // The heart is the clickable node inside the clickable Chef card, and only the unmerged
        // tree exposes it.
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(card), useUnmergedTree = true).onFirst().performClick()
        rule.until { runBlocking { chatbots.chatbots.first().single { it.id == "chef" }.favoriteInstant == null } }
    }

    @Test
    fun theButtonsGoToTheirScreensAndTheProBannerToThePaywall() {
        val nc = open()
        rule.until { rule.shows("Navigation item discover") }
        // Each pair is a button label and the route it must reach; back returns to Home before the
        // next pair.
        for ((button, route) in listOf("Navigation item discover" to DiscoverRoute::class, "Navigation item history" to HistoryRoute::class)) {
            click(button)
            rule.at(nc, route)
            back()
            rule.at(nc, HomeRoute::class)
        }
        // Settings is found by its content description rather than by text.
        rule.onNode(hasContentDescription("Settings title")).performClick()
        rule.at(nc, SettingsRoute::class)
        back()
        rule.at(nc, HomeRoute::class)
        click("Home pro card description")
        rule.at(nc, PaywallArgs::class)
        rule.runOnIdle {
            // The banner's paywall carries no chatbot, so its third argument is null.
            assertEquals(PaywallArgs("ogHorror", "homeProBanner", null), nc.currentBackStackEntry!!.toRoute<PaywallArgs>())
        }
    }

    @Test
    fun aUserWhoHasNotFinishedOnboardingIsSentThere() {
        val nc = open(onboardingCompleted = false)
        // open skips the onboarding flag here, and navigating to Home must end on OnboardingRoute.
        rule.at(nc, OnboardingRoute::class)
    }
}

/** Home's special offer with the remote variant that shows it every day (2). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class HomeSpecialOfferTest {
    companion object {
        /**
         * The value 2 is set before the tests; after the class it is removed, the same removal
         * HomeTest makes before its own tests.
         */
        @JvmStatic @BeforeClass fun server() { StandIn.start().remoteConfig["specialOffer"] = "2" }
        @JvmStatic @AfterClass fun reset() { StandIn.start().remoteConfig.remove("specialOffer") }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val preferences get() = appGraph.preferencesRepository.get() as PreferencesRepositoryImpl

    @Test
    fun theDailySpecialOfferOpensAndStoresItsDay() {
        // Onboarding is marked done so that Home is reached and the offer can open over it.
        runBlocking { preferences.setOnboardingCompleted() }
        val nc = rule.showAppNavigation()
        rule.runOnIdle { nc.navigate(HomeRoute) }
        // Waits on the destination itself rather than on any text on the paywall.
        rule.until { nc.currentDestination?.hasRoute(PaywallArgs::class) == true }
        rule.runOnIdle {
            assertEquals(PaywallArgs("specialOffer", "dailyOffer", null), nc.currentBackStackEntry!!.toRoute<PaywallArgs>())
        }
        // The offer stores today's date, which holds it back for the rest of the day.
        rule.until { runBlocking { preferences.data.first().specialOfferDisplayDate != null } }
    }
}
