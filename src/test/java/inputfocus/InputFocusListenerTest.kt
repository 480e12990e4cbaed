/*
 * Checks InputFocusListener's default handlers, with handleFocus recording only hasFocus. A click
 * arrives at once as true. A lost focus is not passed on, and a gained one arrives after more than
 * 200 ms and at most 220 ms of main-looper time.
 */
package inputfocus

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import android.app.Activity
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InputFocusListenerTest {

    private val calls = ArrayList<Boolean>()
    private val listener = object : InputFocusListener {
        override fun handleFocus(v: View?, hasFocus: Boolean) {
            calls.add(hasFocus)
        }
    }

    @Test
    fun clickAndGainedFocusReachHandleFocusAndNoMenuOpens() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(view)
        listener.onClick(view)
        assertEquals(listOf(true), calls)

        listener.onFocusChange(view, false)
        listener.onFocusChange(view, true)
        // idleFor advances the paused main looper's clock and runs whatever falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("handleFocus waits until the keyboard is hidden", 1, calls.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(listOf(true, true), calls)

        assertFalse(listener.onCreateActionMode(null, null))
    }
}
