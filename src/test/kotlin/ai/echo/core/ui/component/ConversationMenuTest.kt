/*
 * Runs conversation menu actions in a live MainActivity against repositories from its app
 * component. One test creates a conversation and sends a real message. It then renames, shares and
 * deletes the conversation through ConversationMenuViewModel and RenameConversationHandler, waits
 * on repository flows for each effect, and checks the analytics event each action logs. The other
 * test renders the microphone permission dialog and runs its settings action, checking the intent
 * it starts. The daily message allowance is raised before any test runs.
 */
package ai.echo.core.ui.component

import ai.echo.EchoApplication
import ai.echo.MainActivity
import ai.echo.core.data.analytics.Analytics
import ai.echo.core.imageutil.internal.DeviceController
import ai.echo.testing.StandIn
import ai.echo.testing.await
import ai.echo.testing.awaitEvent
import ai.echo.testing.showInActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.di.AppComponent
import app.platform.AppNameProvider
import app.theme2.EchoTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The conversation menu's actions through its view model and the app's repositories; the permission dialog. */
@RunWith(RobolectricTestRunner::class)
class ConversationMenuTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start().dailyMessageAllowance = 1000 }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The component is read through the activity, so it is the same graph the running app uses.
     */
    private val component get() = (rule.activity.application as EchoApplication).generatedComponent() as AppComponent

    @Test
    fun renameShareAndDeleteAConversation() = runBlocking<Unit> {
        val repository = component.createRepository()
        val viewModel = ConversationMenuViewModel(repository, component.createChatBotRepository())
        val id = repository.createConversation(null)
        repository.sendMessage(id, "hello there", null)
        val conversation = repository.observeConversation(id).first()

        val renameDialog = mutableStateOf(true)
        // Invoking the handler with the new title closes the dialog at once. The rename itself
        // reaches the repository later, hence the await below.
        RenameConversationHandler(viewModel, conversation, Analytics(), "chat", renameDialog).invoke("Trip plans")
        assertFalse(renameDialog.value)
        await("the new title") { repository.observeConversation(id).first().title.takeIf { it == "Trip plans" } }
        // The source passed to the handler, "chat", is logged as the "from" value of
        // renameComplete.
        assertEquals("chat", awaitEvent(rule.activity, "renameComplete")!!.getString("from"))

        val sharing = mutableStateOf(false)
        viewModel.shareConversation(conversation, AppNameProvider(rule.activity), "You", "Shared from Echo", Analytics(), "menu", sharing)
        // The sharing flag turns true at once, while the shared text is built later and read from
        // shareText.
        assertTrue(sharing.value)
        val text = await("the shared text") { viewModel.shareText.value as String? }
        // The greeting, the question and the answer, each under its author, then the footer.
        val (greeting, question, answer) = repository.observeMessages(id).first().map { it.content }
        // Each message sits under its author, with "Echo" from AppNameProvider for the assistant
        // and "You" for the user. A blank line separates the blocks, and the footer ends with a
        // newline.
        assertEquals("Echo:\n$greeting\n\nYou:\n$question\n\nEcho:\n$answer\n\nShared from Echo\n", text)
        assertEquals("menu", awaitEvent(rule.activity, "chatShare")!!.getString("from"))

        // Deletion is asynchronous, so the test polls the list until the id is gone.
        viewModel.onDeleteConversation(id)
        await<Any>("the conversation gone") { repository.observeConversations().first().takeIf { list -> list.none { it.id == id } } }
    }

    @Test
    fun permissionDialogNamesTheAppAndOpensItsSettings() {
        val appName = AppNameProvider(rule.activity)
        // PermissionDialogContent returns a composable lambda, which is invoked directly inside
        // the theme with the current composer.
        rule.showInActivity { EchoTheme { PermissionDialogContent(appName, 0).invoke(currentComposer, 0) } }
        rule.onNodeWithText("Allow Echo to record audio in the app settings").assertExists()

        var dismissed = false
        // A single invoke both runs the dismiss callback and starts the app's settings screen.
        OpenAppSettingsAction({ dismissed = true }, DeviceController(rule.activity, 0), 0).invoke()
        val settings = shadowOf(rule.activity).nextStartedActivity
        assertTrue(dismissed)
        // Intent has no value equality, so the expected and started intents are compared through
        // toUri(0). The package is part of the data URI.
        assertEquals(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:ai.echo")).toUri(0), settings.toUri(0))
    }
}
