/*
 * Drives MainActivity under Robolectric through the image generator. File-level helpers open the
 * generator route, send a prompt, wait for the generated reply and tap nodes by content
 * description, and three test classes build on them. ImageGeneratorTest covers storage, save,
 * copy, the viewer's share intent and stopping a generation. ImageGeneratorVoiceAndQuotaTest
 * covers speech input and the spent daily allowance that leads to the paywall, and
 * ImageGeneratorOldAndroidSaveTest saves with SDK_INT forced to 28. Each class starts StandIn once
 * before its tests, and each test gets a fresh activity from its own compose rule, which the
 * helpers need already launched.
 */
package ai.echo.feature.imagegenerator

import ai.core.payment.PaymentRepositoryImpl
import ai.echo.MainActivity
import ai.echo.testing.StandIn
import ai.echo.testing.appGraph
import ai.echo.testing.at
import ai.echo.testing.shows
import ai.echo.testing.showAppNavigation
import ai.echo.testing.until
import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.android.billingclient.api.StandInBillingStore
import java.io.File
import kotlinx.coroutines.runBlocking
import navigation.AttachmentRoute
import navigation.ImageGeneratorChatRoute
import navigation.PaywallArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.util.ReflectionHelpers

/**
 * Navigates to the generator with "discover" as the route's argument and returns the controller so
 * callers can check later destinations; it returns only after the empty-chat hint shows.
 */
private fun AndroidComposeTestRule<*, MainActivity>.openGenerator(): NavHostController {
    val nc = showAppNavigation()
    // navigate runs inside runOnIdle so it happens on the main thread after the NavHost has
    // composed.
    runOnIdle { nc.navigate(ImageGeneratorChatRoute("discover")) }
    until { shows("Describe the picture you want.") }
    return nc
}

/**
 * Sends a prompt without waiting for an answer; both the text field and the send control are
 * looked for only inside the node tagged IMAGE_GENERATOR_INPUT_TAG, and the last clickable node
 * there is taken as send.
 */
private fun AndroidComposeTestRule<*, *>.prompt(text: String) {
    onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(IMAGE_GENERATOR_INPUT_TAG))).performTextInput(text)
    onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag(IMAGE_GENERATOR_INPUT_TAG))).onLast().performClick()
}

/**
 * The tests expect the revised prompt to be the prompt with ", in a vivid style" appended, so "a
 * red barn" waits for "a red barn, in a vivid style".
 */
private fun AndroidComposeTestRule<*, *>.generated(text: String) = prompt(text).also { until { shows("$text, in a vivid style") } }

/**
 * Clicks the one node with this content description; it throws if none or several match.
 */
private fun AndroidComposeTestRule<*, *>.tap(description: String) = onNode(hasContentDescription(description)).performClick()

/** The image generator and the attachment viewer from MainActivity's navigation and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
class ImageGeneratorTest {
    companion object {
        /**
         * Runs once per class, before the rule launches its first activity, so the app reaches
         * StandIn from its start.
         */
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aPromptsImageIsStoredAndShownWithItsRevisedPromptThenSavedAndCopied() {
        rule.openGenerator()
        rule.generated("a lighthouse at dusk")
        // walk searches subfolders too, so the image only has to be a non-empty file somewhere
        // under filesDir/attachment_storage.
        val storage = File(rule.activity.filesDir, "attachment_storage")
        assertTrue(storage.walk().any { it.isFile && it.length() > 0 })
        rule.tap("Attachment save button")
        rule.until { rule.shows("Image generator save success") }
        rule.tap("Attachment copy button")
        rule.until { rule.shows("Chat copy feedback") }
        // The copy button puts the revised prompt, not the typed text, on the system clipboard.
        val clip = rule.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertEquals("a lighthouse at dusk, in a vivid style", clip)
    }

    @Test
    fun theViewerOpensTheImageSharesItsContentUriSavesAndGoesBack() {
        val nc = rule.openGenerator()
        rule.generated("a red barn")
        // The image's content description is its revised prompt, so tapping it opens the
        // attachment viewer.
        rule.tap("a red barn, in a vivid style")
        rule.at(nc, AttachmentRoute::class)
        rule.until { rule.onAllNodes(hasContentDescription("Attachment share button")).fetchSemanticsNodes().isNotEmpty() }
        rule.tap("Attachment share button")
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is polled until one arrives and
        // that one is kept in started.
        rule.until { started = shadowOf(rule.activity.application).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; its stream must be a content
        // URI under the app's provider, and reading it through the content resolver must give
        // bytes.
        val send = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(uri.toString(), uri.toString().startsWith("content://ai.echo.provider/attachments/"))
        assertTrue(rule.activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.isNotEmpty())
        rule.tap("Attachment save button")
        rule.until { rule.shows("Image generator save success") }
        rule.tap("Attachment back button")
        rule.at(nc, ImageGeneratorChatRoute::class)
    }

    @Test
    fun aGenerationIsStoppedAndMarkedCancelled() {
        rule.openGenerator()
        // The server's answer is held while the block runs, so stop can be pressed while held() is
        // true and the loading state shows.
        StandIn.holdingAnswers { held ->
            rule.prompt("a slow boat")
            rule.until { held() && rule.shows("Image generator loading") }
            rule.tap("Chat stop button")
            rule.until { rule.shows("Image generator cancelled") }
        }
    }
}

/** Voice into the prompt, and the daily quota's gate. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
class ImageGeneratorVoiceAndQuotaTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun voiceInputFillsThePrompt() {
        val app = rule.activity.application
        // Robolectric's package manager has no recognition service, so one is registered with the
        // RecognitionService intent filter and RECORD_AUDIO is granted before the screen opens.
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        rule.openGenerator()
        // The microphone sits at the input's end; it has no semantics of its own.
        rule.onNode(hasTestTag(IMAGE_GENERATOR_INPUT_TAG)).performTouchInput { click(Offset(width - 32f, height / 2f)) }
        rule.until { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // Ready-for-speech then one partial result run on the main thread; the partial result
        // alone must put "a red kite" in the field.
        rule.runOnIdle {
            recognizer.triggerOnReadyForSpeech(Bundle())
            recognizer.triggerOnPartialResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("a red kite")) })
        }
        rule.until { rule.onAllNodes(hasSetTextAction() and hasText("a red kite")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSpentQuotaOpensTheLimitPaywallAndThePromptGoesOncePaid() {
        // With an allowance of 0 the limit card shows at once and a sent prompt routes to the
        // paywall, whose arguments must be "ogMessageLimit", source "messageLimit" and null.
        StandIn.server.dailyMessageAllowance = 0
        val nc = rule.openGenerator()
        rule.until { rule.shows("Chat daily limit error card title") }
        rule.prompt("a paid parrot")
        rule.at(nc, PaywallArgs::class)
        rule.runOnIdle { assertEquals(PaywallArgs("ogMessageLimit", "messageLimit", null), nc.currentBackStackEntry!!.toRoute<PaywallArgs>()) }
        // The allowance is raised before the purchase is restored, so the prompt sent earlier can
        // go through once the user is pro.
        StandIn.server.dailyMessageAllowance = 100
        StandInBillingStore.recordPurchaseForTest("y99wot")
        try {
            runBlocking { (appGraph.paymentService.get() as PaymentRepositoryImpl).restore() }
            rule.waitForIdle()
            // Back is pressed only if the paywall is still current, so the test holds whether or
            // not the paywall closes itself after the purchase.
            if (nc.currentDestination!!.hasRoute(PaywallArgs::class)) rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
            rule.at(nc, ImageGeneratorChatRoute::class)
            rule.until { rule.shows("a paid parrot, in a vivid style") }
        } finally {
            // finally clears the recorded purchase even if an assertion fails, so it cannot reach
            // later tests.
            StandInBillingStore.clearForTest()
        }
    }
}

/** Saving on Android 9, where the storage permission is asked for first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
class ImageGeneratorOldAndroidSaveTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The image is generated at the configured SDK first; only block runs with SDK_INT at 28, and
     * finally sets 35 again even if block throws, since the static field outlives the test.
     */
    private fun onAndroid9(block: () -> Unit) {
        rule.openGenerator()
        rule.generated("an old phone")
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try { block() } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35) }
    }

    @Test
    fun withoutThePermissionItIsAskedFor() = onAndroid9 {
        rule.tap("Attachment save button")
        rule.until { rule.shows("Save image permission dialog title") }
    }

    @Test
    fun withThePermissionTheImageGoesToPictures() {
        // Granted before SDK_INT changes, so at 28 the save goes straight to the public Pictures
        // folder without the dialog.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        onAndroid9 {
            // mkdirs makes the folder exist so list() returns an array; the saved file's name must
            // start with "Echo_".
            val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
            rule.tap("Attachment save button")
            rule.until { rule.shows("Image generator save success") }
            assertTrue(pictures.list()!!.any { it.startsWith("Echo_") })
        }
    }
}
