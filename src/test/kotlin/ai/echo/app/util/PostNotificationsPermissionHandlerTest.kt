/*
 * Checks MainActivity's request for the POST_NOTIFICATIONS permission under Robolectric, both on
 * the default SDK and with SDK_INT forced to 32. start() builds and sets up a new activity, then
 * idles the main looper so any request has already been made. answer() checks that the last
 * request asked for POST_NOTIFICATIONS alone and feeds a result back through
 * onRequestPermissionsResult. The tests install an ActivityCompat permission delegate, which is
 * process-wide, to pause the activity or record requests. The answers are checked through the
 * analytics events that awaitEvent waits for.
 */
package ai.echo.app.util

import ai.echo.MainActivity
import ai.echo.testing.StandIn
import ai.echo.testing.awaitEvent
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The notification permission prompt of MainActivity: asked on Android 13+ only, answers logged. */
@RunWith(RobolectricTestRunner::class)
class PostNotificationsPermissionHandlerTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun answer(activity: MainActivity, grant: Int) {
        // The shadow keeps the last request the activity made, including its request code.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The request's own code is passed back, so the activity handles the result as the answer
        // to its pending request.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(grant))
    }

    @Test
    fun asksOnAndroid13AndLogsTheAnswer() {
        // Denied while the system prompt covers the activity: the prompt is seen and the answer is false.
        // The system prompt covers the activity as it is asked for: the activity is paused then.
        // (The splash screen's endless animation moves the looper's clock on as it idles, so a
        // pause after idling would come after the prompt's 400 ms wait.)
        lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
        // The delegate returns false, so ActivityCompat still goes on with the normal request and
        // the shadow still records it; the pause only imitates the system dialog covering the
        // activity.
        ActivityCompat.setPermissionCompatDelegate(object : ActivityCompat.PermissionCompatDelegate {
            override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
                // controller is assigned before setup() runs, so it is already set when the
                // activity asks for permission during start-up.
                controller.pause()
                return false
            }
            override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
        })
        controller = Robolectric.buildActivity(MainActivity::class.java)
        val first = controller.setup().also { shadowOf(Looper.getMainLooper()).idle() }
        // The delegate is cleared so that the later starts in this test make plain requests, with
        // no pause.
        ActivityCompat.setPermissionCompatDelegate(null)
        awaitEvent(first.get(), "pushPermView")
        answer(first.get(), PERMISSION_DENIED)
        awaitEvent(first.get(), "pushPermAnswer") { it?.getString("result") == "false" }
        // Not granted, so the next start asks again; granted this time.
        val second = start().get()
        // The grant is recorded on the shadow application before the answer, so later permission
        // checks read it as granted.
        shadowOf(second.application).grantPermissions(POST_NOTIFICATIONS)
        answer(second, PERMISSION_GRANTED)
        awaitEvent(second, "pushPermAnswer") { it?.getString("result") == "true" }
        // Once granted, it is not asked for.
        assertNull(shadowOf(start().get()).lastRequestedPermission)
    }

    @Test
    fun doesNotAskBelowAndroid13() {
        // Below 13 the permission reads as denied when notifications are off; the prompt must
        // still not be launched. (Only Android 14 and 15 are on this machine: the app reads the
        // version it runs on, so the version is set for the activity's start.)
        val asked = mutableListOf<String>()
        ActivityCompat.setPermissionCompatDelegate(object : ActivityCompat.PermissionCompatDelegate {
            // addAll's Boolean is dropped, and false lets the request continue, so every asked
            // permission ends up in asked.
            override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
                asked.addAll(permissions).let { false }
            override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
        })
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // SDK_INT is overwritten through reflection only around start(). The finally block sets it
        // to 35 even if start() throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            start()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        // No permission may reach the delegate; one request would make the list non-empty.
        assertEquals(emptyList<String>(), asked)
    }
}
