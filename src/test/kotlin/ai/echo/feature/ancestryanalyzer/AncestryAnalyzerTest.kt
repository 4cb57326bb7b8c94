package ai.echo.feature.ancestryanalyzer

import ai.core.payment.PaymentRepositoryImpl
import ai.echo.MainActivity
import ai.echo.standin.StandInServer
import ai.echo.testing.StandIn
import ai.echo.testing.appGraph
import ai.echo.testing.at
import ai.echo.testing.gallery
import ai.echo.testing.photo
import ai.echo.testing.pickFromGallery
import ai.echo.testing.showAppNavigation
import ai.echo.testing.shows
import ai.echo.testing.takeWithCamera
import ai.echo.testing.until
import android.content.ClipboardManager
import android.graphics.BitmapFactory
import android.speech.tts.TextToSpeech
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.android.billingclient.api.StandInBillingStore
import java.io.File
import kotlinx.coroutines.runBlocking
import navigation.AncestryAnalyzerChatRoute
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
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * Taps the first node whose text matches exactly; later nodes with the same text are ignored.
 */
private fun AndroidComposeTestRule<*, *>.click(text: String) = onAllNodesWithText(text).onFirst().performClick()

private fun AndroidComposeTestRule<*, *>.count(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().size

/**
 * "discover" is passed as where the analyzer was opened from; the greeting marks the screen as
 * ready.
 */
private fun AndroidComposeTestRule<*, MainActivity>.openAnalyzer(): NavHostController {
    val nc = showAppNavigation()
    runOnIdle { nc.navigate(AncestryAnalyzerChatRoute("discover")) }
    until { shows("Send me a photo of a face.") }
    return nc
}

/** Opens the attachment menu and picks [source]'s button; [answer] answers the picker. */
private fun AndroidComposeTestRule<*, *>.attach(source: String, answer: () -> Unit) {
    click("Ancestry analyzer attachment button")
    until { shows(source) }
    click(source)
    answer()
}

/**
 * The send button carries the Disabled property until the upload is done, so any send-button node
 * without it means the photo is ready.
 */
private fun AndroidComposeTestRule<*, *>.awaitUploaded() = until {
    onAllNodesWithText("Ancestry analyzer attachment send button").fetchSemanticsNodes()
        .any { it.config.getOrNull(SemanticsProperties.Disabled) == null }
}

/** The analyzer from MainActivity's navigation, with the stand-in server's analyses. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AncestryAnalyzerTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun photosFromGalleryAndCameraAreAnalysedIntoMarkdownThatCopiesAndSpeaks() {
        gallery("face.png" to photo(1))
        rule.openAnalyzer()
        rule.attach("Attachment photos button") { rule.pickFromGallery("face.png") }
        rule.awaitUploaded()
        rule.click("Ancestry analyzer attachment send button")
        // The count of copy items is one more than the number of analyses, so 2 means the first
        // analysis has arrived.
        rule.until { rule.count("Chat message menu item copy") == 2 }
        // The analysis answer is recognised by containing a percent sign.
        val answer = rule.onAllNodes(hasText("%", substring = true)).fetchSemanticsNodes()
        assertTrue(answer.isNotEmpty())
        rule.click("Chat message menu item copy")
        rule.until { rule.shows("Chat copy feedback") }
        val clip = rule.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("%"))
        rule.click("Chat message menu item listen")
        rule.until { rule.onAllNodes(hasTestTag("ancestrySpeakingBar")).fetchSemanticsNodes().isNotEmpty() }
        // The text-to-speech engine must be told by hand that it has initialised; only then does
        // it get text to speak.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        rule.until { shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText?.contains("%") == true }
        rule.attach("Attachment camera button") { rule.takeWithCamera(photo(2)) }
        rule.awaitUploaded()
        rule.click("Ancestry analyzer attachment send button")
        // A third copy item means the camera photo has been analysed too.
        rule.until { rule.count("Chat message menu item copy") == 3 }
    }

    @Test
    fun aLargePhotoIsUploadedAtMost2000PixelsWide() {
        gallery("wide.png" to StandInServer.png(3000, 1000, ByteArray(32) { it.toByte() }))
        rule.openAnalyzer()
        rule.attach("Attachment photos button") { rule.pickFromGallery("wide.png") }
        rule.awaitUploaded()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(File(rule.activity.filesDir, "attachment_temp/compressed_attachment.webp").path, bounds)
        // The picked image is 3000 by 1000, so scaling it to 2000 wide gives 1000 × 2000 / 3000 ≈
        // 666.7, which rounds to 667 high. inJustDecodeBounds reads only these sizes, without
        // decoding the pixels.
        assertEquals(listOf(2000, 667), listOf(bounds.outWidth, bounds.outHeight))
    }

    @Test
    fun aFileThatIsNoImageShowsTheInvalidImageChipAndAnAnalysisCanBeStopped() {
        // The first gallery file holds plain text under a .png name, so decoding it as an image
        // fails.
        gallery("note.png" to "not an image".toByteArray(), "face.png" to photo(3))
        rule.openAnalyzer()
        rule.attach("Attachment photos button") { rule.pickFromGallery("note.png") }
        rule.until { rule.shows("Attachment upload invalid image failure message") }
        rule.attach("Attachment photos button") { rule.pickFromGallery("face.png") }
        rule.awaitUploaded()
        StandIn.holdingAnswers { held ->
            rule.click("Ancestry analyzer attachment send button")
            rule.until { held() && rule.shows("Chat stop button") && rule.shows("Ancestry analyzer analyzing info") }
            rule.click("Chat stop button")
            rule.until { rule.shows("Chat cancelled message info") }
        }
    }
}

/** The third analysis asks for a rating; the spent daily quota sends the next to the paywall. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AncestryAnalyzerLimitTest {
    companion object {
        /**
         * A daily allowance of 3 lets exactly three analyses through before the quota runs out.
         */
        @JvmStatic @BeforeClass fun server() { StandIn.start().dailyMessageAllowance = 3 }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aRatingOnTheThirdAnalysisThenTheQuotaGateUntilPaid() {
        // Four gallery photos, face0.png to face3.png: three for the allowance and one for the
        // blocked fourth send.
        gallery(*Array(4) { "face$it.png" to photo(it + 1) })
        val nc = rule.openAnalyzer()
        for (i in 0..2) {
            rule.attach("Attachment photos button") { rule.pickFromGallery("face$i.png") }
            rule.awaitUploaded()
            rule.click("Ancestry analyzer attachment send button")
            // After analysis i, counting from 0, there are i + 2 copy items: with i = 2 that makes
            // 4.
            rule.until { rule.count("Chat message menu item copy") == i + 2 }
        }
        rule.until { rule.shows("Rating dialog initial title") }
        rule.onNodeWithTag("ratingStar5").performClick()
        rule.until { rule.shows("Rating dialog five stars title") }
        rule.click("Rating dialog rate button")
        rule.until { rule.shows("Rating feedback") }
        // With the three analyses spent, the daily-limit card shows before the fourth photo is
        // sent.
        rule.until { rule.shows("Chat daily limit error card title") }
        rule.attach("Attachment photos button") { rule.pickFromGallery("face3.png") }
        rule.awaitUploaded()
        rule.click("Ancestry analyzer attachment send button")
        // The fourth send goes to the paywall instead of being analysed.
        rule.at(nc, PaywallArgs::class)
        rule.runOnIdle { assertEquals(PaywallArgs("ogMessageLimit", "messageLimit", null), nc.currentBackStackEntry!!.toRoute<PaywallArgs>()) }
        // A larger allowance and a restored purchase are both set before going back, so the fourth
        // analysis can go through.
        StandIn.server.dailyMessageAllowance = 10
        StandInBillingStore.recordPurchaseForTest("y99wot")
        try {
            runBlocking { (appGraph.paymentService.get() as PaymentRepositoryImpl).restore() }
            rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
            rule.at(nc, AncestryAnalyzerChatRoute::class)
            // Five copy items: the greeting's one, the first three analyses and the fourth one.
            rule.until { rule.count("Chat message menu item copy") == 5 }
        } finally {
            // Emptying the billing store even when the test fails keeps the purchase from making
            // later tests start as subscribers.
            StandInBillingStore.clearForTest()
        }
    }
}
