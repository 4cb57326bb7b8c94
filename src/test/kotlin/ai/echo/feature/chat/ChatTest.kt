package ai.echo.feature.chat

import ai.core.payment.PaymentRepositoryImpl
import ai.echo.MainActivity
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.testing.StandIn
import ai.echo.testing.appGraph
import ai.echo.testing.at
import ai.echo.testing.gallery
import ai.echo.testing.photo
import ai.echo.testing.pickFromGallery
import ai.echo.testing.showAppNavigation
import ai.echo.testing.shows
import ai.echo.testing.until
import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.test.platform.app.InstrumentationRegistry
import chat.navigation.ChatDestination
import com.android.billingclient.api.StandInBillingStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.HomeRoute
import navigation.PaywallArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech

/** A new chat from home, as home's new chat button opens it. */
private fun AndroidComposeTestRule<*, MainActivity>.openChat(): NavHostController {
    // Onboarding is marked done first, so the app's navigation does not detour through it.
    runBlocking { (appGraph.preferencesRepository.get() as PreferencesRepositoryImpl).setOnboardingCompleted() }
    val nc = showAppNavigation()
    // Home is pushed below the chat, so popping the chat lands on HomeRoute.
    runOnIdle { nc.navigate(HomeRoute); nc.navigate(ChatDestination("home")) }
    at(nc, ChatDestination::class)
    until { shows("Generic greeting with suggestions") }
    return nc
}

private fun AndroidComposeTestRule<*, *>.send(text: String) {
    // The last text field and the last clickable node inside chatInput are taken as the message
    // field and its send button.
    onAllNodes(hasSetTextAction()).onLast().performTextInput(text)
    // The send button's OnClick semantics action is called directly rather than through a touch.
    onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("chatInput"))).onLast().performSemanticsAction(SemanticsActions.OnClick)
}

private fun AndroidComposeTestRule<*, *>.showsPart(text: String) = onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

private fun AndroidComposeTestRule<*, *>.awaitPart(text: String) = until { showsPart(text) }

private fun AndroidComposeTestRule<*, *>.click(text: String) = onAllNodesWithText(text, substring = true).onFirst().performClick()

/** Long-presses the message that shows [text], then picks the menu's [item]. */
private fun AndroidComposeTestRule<*, *>.menu(text: String, item: String) {
    onAllNodesWithText(text, substring = true).onFirst().performTouchInput { longClick() }
    awaitPart(item)
    click(item)
}

/** Robolectric's network has no internet capability unless it is given one. */
private fun online(on: Boolean) {
    // The connectivity service of the app's own context is the one whose network gets the
    // capabilities.
    val connectivity = appGraph.contextHolder.context.getSystemService(ConnectivityManager::class.java)!!
    // A fresh capabilities object starts with no capabilities at all, so offline means leaving the
    // internet capability off.
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/**
 * Waits until the paywall is on top, then returns its decoded arguments for comparison.
 */
private fun AndroidComposeTestRule<*, *>.paywall(nc: NavHostController) = run { at(nc, PaywallArgs::class); runOnIdle { nc.currentBackStackEntry!!.toRoute<PaywallArgs>() } }

/** The chat from MainActivity's navigation with the stand-in chat API's answers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ChatTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aMessageIsAnsweredAndItsConversationStoredAndTitled() {
        rule.openChat()
        rule.send("hello world")
        rule.awaitPart("You said:")
        rule.awaitPart("(2 word(s))")
        val conversations = runBlocking { appGraph.createRepository().observeConversations().first() }
        // The stored conversation takes its title from the first message.
        assertEquals(listOf("hello world"), conversations.map { it.title })
    }

    @Test
    fun theFirstAndTheFollowUpSuggestionsAreSentWhenTapped() {
        rule.openChat()
        rule.awaitPart("Chat initial suggestions title")
        rule.click("Chat initial suggestion 1 text")
        rule.awaitPart("You said: \"Chat initial suggestion")
        rule.awaitPart("Chat suggestions title")
        // The first follow-up suggestion's full text is read back so the test can tap it and match
        // the echoed answer.
        val followUp = rule.onAllNodesWithText("Tell me more about", substring = true).fetchSemanticsNodes().first()
            .config[SemanticsProperties.Text].first().text
        rule.click(followUp)
        rule.awaitPart("You said: \"$followUp\"")
    }

    @Test
    fun leavingAnEmptyConversationDeletesIt() {
        val nc = rule.openChat()
        // Taking the view model from the chat's back stack entry gives the same instance the
        // screen uses.
        val viewModel = rule.runOnIdle { ViewModelProvider(nc.currentBackStackEntry!!)[ChatViewModel::class.java] }
        rule.until { viewModel.conversation.value != null }
        val id = viewModel.conversation.value!!.id
        rule.runOnIdle { nc.popBackStack() }
        rule.at(nc, HomeRoute::class)
        val conversations = appGraph.createRepository().conversationDao
        // Leaving without a message marks the conversation deleted by setting deletedAt; the row
        // can still be observed by id.
        rule.until { runBlocking { conversations.observeConversation(id).first().conversation.deletedAt } != null }
    }
}

/** Stopping an answer that the stand-in holds back, then regenerating it; the send button and the saved state. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ChatStopTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun anAnswerIsStoppedThenRegeneratedAndCopied() {
        rule.openChat()
        StandIn.holdingAnswers {
            // Ten words, so the regenerated answer must report "(10 word(s))".
            rule.send("one two three four five six seven eight nine ten")
            rule.awaitPart("You said:")
            rule.click("Chat stop button")
            rule.awaitPart("Chat cancelled message info")
        }
        // The cancelled message offers regenerate in its long-press menu.
        rule.menu("Chat cancelled message info", "Chat message menu item regenerate")
        rule.awaitPart("(10 word(s)).")
        rule.menu("(10 word(s)).", "Chat message menu item copy")
        rule.awaitPart("Chat copy feedback")
        val clip = rule.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("(10 word(s))"))
    }

    @Test
    fun sendNeedsTextAndTheConversationAndDraftComeBackFromTheSavedStateAlone() {
        runBlocking { (appGraph.preferencesRepository.get() as PreferencesRepositoryImpl).setOnboardingCompleted() }
        // This test opens the chat with home's own button rather than openChat, so it comes back
        // as it would for a real user.
        rule.until { rule.shows("New chat button") }
        rule.click("New chat button")
        rule.awaitPart("Generic greeting with suggestions")
        val sendButton = rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("chatInput"))).onLast()
        // Text made only of spaces must leave the send button disabled.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("   ")
        sendButton.assertIsNotEnabled()
        rule.onAllNodes(hasSetTextAction()).onLast().performTextClearance()
        rule.send("hello")
        rule.awaitPart("(1 word(s))")
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("a draft")
        // The draft stays in the field, and the button is enabled again once the answer is done.
        rule.until { runCatching { sendButton.assertIsEnabled() }.isSuccess } // once the answer is done
        // As when the process is ended: the saved state alone, without the retained view models.
        val state = Bundle()
        // The activity is moved to CREATED before its state is saved, then destroyed, and a new
        // MainActivity is built from that Bundle alone.
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(rule.activity, state) }
        rule.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        Robolectric.buildActivity(MainActivity::class.java).setup(state)
        // Both the sent message's answer and the unsent draft must come back from the Bundle.
        rule.until { rule.showsPart("You said: \"hello\"") && rule.onAllNodes(hasSetTextAction() and hasText("a draft")).fetchSemanticsNodes().isNotEmpty() }
    }
}

/** A spent daily quota: the limit paywall first, then the blurred answer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ChatQuotaTest {
    companion object {
        /**
         * An allowance of 0 makes the very first message go over the quota.
         */
        @JvmStatic @BeforeClass fun server() { StandIn.start().dailyMessageAllowance = 0 }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aSpentQuotaOpensTheLimitPaywallThenBlursTheAnswer() {
        val nc = rule.openChat()
        rule.awaitPart("0 messages left today")
        rule.send("hello")
        // The first message over the quota opens the limit paywall.
        assertEquals(PaywallArgs("ogMessageLimit", "messageLimit", null), rule.paywall(nc))
        rule.runOnIdle { nc.popBackStack() }
        rule.at(nc, ChatDestination::class)
        // After coming back from the paywall, the next message is answered but shown blurred.
        rule.send("again")
        rule.awaitPart("Chat blurry assistant message overlay button")
        rule.click("Chat blurry assistant message overlay button")
        // The blur overlay opens the same paywall with the messageLimitBlur source.
        assertEquals(PaywallArgs("ogMessageLimit", "messageLimitBlur", null), rule.paywall(nc))
        // Leaving the locked chat asks first; its dialog unlocks through the same paywall.
        rule.runOnIdle { nc.popBackStack() }
        rule.at(nc, ChatDestination::class)
        rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // The text is the overlay button's, but only the node inside a dialog is matched, so the
        // blurred message behind it is not.
        val unlock = hasText("Chat blurry assistant message overlay button") and hasAnyAncestor(isDialog())
        rule.until { rule.onAllNodes(unlock).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(unlock).performClick()
        assertEquals(PaywallArgs("ogMessageLimit", "messageLimitBlur", null), rule.paywall(nc))
    }
}

/** The error cards, the network dialog, and an image asked for without pro. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ChatErrorTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun tooLongChatsShowTheirCardsAndANetworkErrorItsDialogWithRetry() {
        online(true)
        val nc = rule.openChat()
        try {
            // A limit of 40 makes the following 47-character message too long by itself.
            StandIn.server.maxChatLength = 40
            rule.send("this first message is far too long for the chat")
            rule.awaitPart("Chat message length error card title")
            // A new chat clears the message-length card before the conversation-length case.
            rule.runOnIdle { nc.navigate(ChatDestination("home")) }
            rule.until { rule.shows("Generic greeting with suggestions") && !rule.showsPart("Chat message length error card title") }
            rule.send("hello")
            rule.awaitPart("You said:")
            rule.send("again please")
            // "hello" was answered, but the next message exceeds the limit for the conversation as
            // a whole.
            rule.awaitPart("Chat conversation length exceeded card title")
            rule.click("Chat conversation length exceeded card button")
            // The card's button opens a new chat whose route carries "chat" as its origin.
            rule.until { rule.runOnIdle { nc.currentBackStackEntry!!.toRoute<ChatDestination>().from } == "chat" }
            StandIn.server.maxChatLength = 0
            // Offline, so this send fails with the network dialog instead of an answer.
            online(false)
            rule.send("offline message")
            rule.awaitPart("Network error dialog title")
            StandIn.server.maxChatLength = 4000
            // The limit goes back to 4000 and the network comes back online before retry, so the
            // retried message is answered.
            online(true)
            rule.click("Network error dialog retry button")
            rule.awaitPart("You said: \"offline message\"")
        } finally {
            // Puts the limit back even when the test fails, so later tests in the class do not
            // inherit 40 or 0.
            StandIn.server.maxChatLength = 4000
        }
    }

    @Test
    fun anImageAskedForWithoutProOpensThePromptImagePaywall() {
        online(true)
        val nc = rule.openChat()
        rule.send("draw a cat")
        // Without pro, asking for an image answers with the unauthorized failure and its button.
        rule.awaitPart("Chat unauthorized image generation failure button")
        rule.click("Chat unauthorized image generation failure button")
        assertEquals("ogPromptImage", rule.paywall(nc).paywallId)
    }
}

/** Images: attached and sent, and a paid user's generated image saved and shared. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatImageTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aPickedImageOpensTheVisionPaywallAndIsUploadedAndSent() {
        gallery("pic.png" to photo(1))
        val nc = rule.openChat()
        // The first clickable node in chatInput is the attachment button, and the last is send.
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("chatInput"))).onFirst().performClick()
        rule.awaitPart("Attachment photos button")
        rule.click("Attachment photos button")
        // Without pro, the photos button opens the vision paywall first.
        assertEquals(PaywallArgs("ogVision", "vision", null), rule.paywall(nc))
        rule.runOnIdle { nc.popBackStack() }
        rule.at(nc, ChatDestination::class)
        // After the paywall is popped, the picker's answer still attaches the image to the chat.
        rule.runOnIdle { rule.pickFromGallery("pic.png") }
        Thread.sleep(2000) // the upload: signed URL, then PUT
        rule.waitForIdle()
        rule.send("what is this")
        rule.awaitPart("1 image(s)")
    }

    @Test
    fun aPaidUsersGeneratedImageIsSavedAndShared() {
        online(true)
        // A recorded and restored purchase makes the user paid, so "draw a cat" generates an
        // image.
        StandInBillingStore.recordPurchaseForTest("y99wot")
        try {
            runBlocking { (appGraph.paymentService.get() as PaymentRepositoryImpl).restore() }
            rule.openChat()
            rule.send("draw a cat")
            rule.awaitPart("Here is your image.")
            rule.menu("Here is your image.", "Chat message menu item download")
            rule.awaitPart("Image generator save success")
            rule.menu("Here is your image.", "Chat message menu item share")
            var started: Intent? = null
            // Polls the intents the application has started until the share intent shows up.
            rule.until { started = shadowOf(rule.activity.application).nextStartedActivity; started != null }
            // The share may be wrapped in a chooser with the real intent in EXTRA_INTENT;
            // otherwise the started intent is used as it is.
            val send = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started!!
            // The shared image must be attached as a stream URI.
            assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        } finally {
            StandInBillingStore.clearForTest()
        }
    }
}

/** Voice in, speech out, the rating dialog and the image-generation notification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ChatVoiceAndRatingTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun voiceFillsTheInputAndAMessageIsSpoken() {
        val app = rule.activity.application
        // A recognition service is registered with its intent filter and the audio permission is
        // granted, so the app finds a recognizer and may listen.
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        rule.openChat()
        // The microphone sits at the input's end; it has no semantics of its own.
        rule.onNodeWithTag("chatInput").performTouchInput { click(Offset(right - 40f, bottom - 30f)) }
        rule.until { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // The recognizer callbacks are fired by hand: ready shows the listening text, partial
        // results fill the input, and the final results end listening.
        rule.runOnIdle { recognizer.triggerOnReadyForSpeech(Bundle()) }
        rule.awaitPart("Chat listening text")
        rule.runOnIdle {
            recognizer.triggerOnPartialResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("hello from voice")) })
        }
        rule.until {
            rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()
                .any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "hello from voice" }
        }
        // Results with an empty Bundle end the listening without replacing the text already in the
        // input.
        rule.runOnIdle { recognizer.triggerOnResults(Bundle()) }
        rule.menu("Generic greeting with suggestions", "Chat message menu item listen")
        rule.awaitPart("Chat reading text")
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Speaking starts only once the engine reports a successful initialisation.
        rule.runOnIdle { speech.onInitListener.onInit(TextToSpeech.SUCCESS) }
        // The greeting's text itself is what gets spoken.
        rule.until { speech.lastSpokenText == "Generic greeting with suggestions" }
    }

    @Test
    fun theThirdMessageAsksForARatingAndTheNotificationOpensThePaywall() {
        online(true)
        val nc = rule.openChat()
        rule.awaitPart("Chat image generation notification button")
        rule.click("Chat image generation notification button")
        // The notification banner opens the image paywall with the notifBannerNew source.
        assertEquals(PaywallArgs("ogPromptImage", "notifBannerNew", null), rule.paywall(nc))
        rule.runOnIdle { nc.popBackStack() }
        rule.at(nc, ChatDestination::class)
        for (word in listOf("one", "two", "three")) {
            rule.send(word)
            rule.awaitPart("You said: \"$word\"")
        }
        // The banner is gone after three answered messages, and the third one brings up the rating
        // dialog.
        rule.until { !rule.showsPart("Chat image generation notification button") }
        rule.awaitPart("Rating dialog initial title")
        // The five-star button is found by its content description "5".
        rule.onAllNodes(hasContentDescription("5")).onFirst().performClick()
        rule.awaitPart("Rating dialog rate button")
        rule.click("Rating dialog rate button")
        rule.awaitPart("Rating feedback")
        // Rating marks ratingCompleted in the stored preferences.
        assertTrue(runBlocking { (appGraph.preferencesRepository.get() as PreferencesRepositoryImpl).data.first().ratingCompleted })
    }
}
