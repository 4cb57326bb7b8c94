/*
 * Tests the settings screen of MainActivity. openSettings marks onboarding completed, goes home,
 * opens settings from the top bar and waits for the version line; click and tapVersion scroll to a
 * node before acting because rows may be off screen. Both classes remove specialOffer from
 * StandIn's remote config before their tests. SettingsPremiumTest records and restores a purchase
 * first, then checks that the pro-only rows and the pro-key gesture are gone.
 */
package ai.echo.feature.settings

import ai.core.payment.PaymentRepositoryImpl
import ai.echo.MainActivity
import ai.echo.core.data.preferences.PreferencesRepositoryImpl
import ai.echo.testing.StandIn
import ai.echo.testing.appGraph
import ai.echo.testing.at
import ai.echo.testing.shows
import ai.echo.testing.until
import ai.echo.testing.showAppNavigation
import android.content.Intent
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.android.billingclient.api.StandInBillingStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.HomeRoute
import navigation.PaywallArgs
import navigation.SettingsRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Settings, opened from home's top bar. */
private fun AndroidComposeTestRule<*, MainActivity>.openSettings(): NavHostController {
    // Written before the app shows, so navigating home is not sent into onboarding.
    runBlocking { (appGraph.preferencesRepository.get() as PreferencesRepositoryImpl).setOnboardingCompleted() }
    val nc = showAppNavigation()
    runOnIdle { nc.navigate(HomeRoute) }
    until { shows("Navigation item discover") }
    onNode(hasContentDescription("Settings title")).performClick()
    at(nc, SettingsRoute::class)
    until { onAllNodesWithText("Version 1.0").fetchSemanticsNodes().isNotEmpty() }
    return nc
}

private fun AndroidComposeTestRule<*, *>.click(text: String) = onNodeWithText(text).performScrollTo().performClick()

/**
 * All taps go in one touch-input block, one right after another, so they count as a quick run.
 */
private fun AndroidComposeTestRule<*, *>.tapVersion(times: Int) =
    onNodeWithText("Version 1.0").performScrollTo().performTouchInput { repeat(times) { click() } }

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        /**
         * start returns the server, whose remoteConfig map is edited before any activity launches.
         */
        @JvmStatic @BeforeClass fun server() { StandIn.start().remoteConfig.remove("specialOffer") }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun restoreFindsNothingAndTheProCardOpensThePaywall() {
        val nc = rule.openSettings()
        rule.click("Settings restore button")
        // Restore with no purchase shows the not-restored dialog, which must close on dismiss.
        rule.until { rule.shows("Not restored dialog title") }
        rule.onNodeWithText("Not restored dialog dismiss button").performClick()
        rule.until { !rule.shows("Not restored dialog title") }
        rule.click("Get Echo Pro")
        rule.at(nc, PaywallArgs::class)
        // The pro card opens the paywall with "ogHorror", source "settings" and null.
        rule.runOnIdle { assertEquals(PaywallArgs("ogHorror", "settings", null), nc.currentBackStackEntry!!.toRoute<PaywallArgs>()) }
    }

    @Test
    fun linksAndSupportOpenTheirIntents() {
        rule.openSettings()
        for ((text, url) in listOf(
            "Rate Echo" to "https://play.google.com/store/apps/details?id=ai.echo",
            "Settings terms button" to "https://company.example/app_eula.html",
            "Settings privacy button" to "https://company.example/app_privacy_policy.html",
        )) {
            rule.click(text)
            rule.waitForIdle()
            // nextStartedActivity removes the intent it returns, so each pass reads only the
            // intent of its own click, which must be ACTION_VIEW with the exact URL.
            val intent = shadowOf(rule.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to url, intent.action to intent.dataString)
        }
        rule.click("Settings contact button")
        rule.waitForIdle()
        val mail = shadowOf(rule.activity).nextStartedActivity
        // Support opens a mailto ACTION_SENDTO with one recipient, a fixed subject and a body
        // holding the platform and app version lines.
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals(listOf("support@vendor.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Echo Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assert("~Platform: Android" in body && "~App Version: 1.0" in body) { body }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun tenQuickTapsOpenTheProKeyDialogAndATypedKeyIsRefused() {
        rule.openSettings()
        // Nine taps must not open the dialog; the 600 ms real-time sleep keeps them apart from the
        // next ten, which must open it on their own.
        rule.tapVersion(9)
        rule.waitForIdle()
        assertFalse(rule.shows("Pro key"))
        Thread.sleep(600)
        rule.tapVersion(10)
        rule.until { rule.shows("Pro key") }
        rule.onNode(hasSetTextAction()).performTextInput("ABCD-1234")
        rule.onNodeWithText("Confirm").performClick()
        rule.until { !rule.shows("Pro key") }
        val payments = appGraph.paymentService.get() as PaymentRepositoryImpl
        // The typed key is stored as entered, yet the subscription stays unsuccessful, so the pro
        // card and restore row remain.
        rule.until { runBlocking { payments.proKey().first().encryptedKey } == "ABCD-1234" }
        rule.waitForIdle()
        assertEquals(false, payments.subscriptionFlow().value?.isSuccess)
        assert(rule.shows("Get Echo Pro") && rule.shows("Settings restore button"))
    }
}

/** A premium user's settings: no pro card, no restore, and the taps open no pro-key dialog. */
@RunWith(RobolectricTestRunner::class)
class SettingsPremiumTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start().remoteConfig.remove("specialOffer") }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun premiumHidesTheProCardRestoreAndProKey() {
        StandInBillingStore.recordPurchaseForTest("y99wot")
        try {
            runBlocking { (appGraph.paymentService.get() as PaymentRepositoryImpl).restore() }
            rule.openSettings()
            // After the restore the pro card goes, restore is hidden and ten taps open nothing;
            // finally clears the purchase even if an assertion fails.
            rule.until { !rule.shows("Get Echo Pro") }
            assertFalse(rule.shows("Settings restore button"))
            rule.tapVersion(10)
            rule.waitForIdle()
            assertFalse(rule.shows("Pro key"))
        } finally {
            StandInBillingStore.clearForTest()
        }
    }
}
