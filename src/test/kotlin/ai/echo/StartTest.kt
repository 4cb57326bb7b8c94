package ai.echo

import ai.echo.testing.StandIn
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @Test
    fun appStartsAndShowsTheNavigationHost() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        println("EVENTS " + FirebaseAnalytics.getInstance(activity).loggedEvents())
    }
}
