/*
 * Robolectric tests for BottomSheetFragmentBase, using a minimal full-screen subclass shown in a
 * bare activity. They check three things: repeated showLoading calls leave exactly one
 * DialogLoading child; a loading dialog cancelled by Back leaves no child behind, so it can be
 * shown again; and a full-screen sheet opens expanded at the display's full height.
 */
package elsavia.brain.game.com.gamegap

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zarinpal.contract.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomSheetFragmentBaseTest {

    /** A full-screen sheet with a view, as the app's sheets have. */
    class Sheet : BottomSheetFragmentBase(isFullScreen = true) {
        /**
         * A bare FrameLayout gives the sheet a view to lay out without needing any layout
         * resource.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /**
     * Unlike the date test, this runs only the tasks already due and does not move the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSheet(): BottomSheetFragmentBase {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = Sheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        idle()
        return sheet
    }

    @Test
    fun loadingShowsOnceAndHides() {
        val sheet = openSheet()
        // The test expects a single DialogLoading after two calls made before the looper runs and
        // a third made after it. Duplicate calls must add nothing, whether the first one is still
        // pending or already committed.
        sheet.showLoading()
        sheet.showLoading()
        idle()
        sheet.showLoading()
        idle()
        assertEquals(1, sheet.childFragmentManager.fragments.count { it is DialogLoading })

        sheet.hideLoading()
        idle()
        assertEquals(0, sheet.childFragmentManager.fragments.count { it is DialogLoading })
    }

    @Test
    fun loadingCancelledByBackCanBeShownAgain() {
        val sheet = openSheet()
        sheet.showLoading()
        idle()
        (sheet.childFragmentManager.fragments.first { it is DialogLoading } as DialogLoading).dialog!!.onBackPressed()
        idle()
        // After Back on the loading dialog itself, no DialogLoading may remain, and the next
        // showLoading must add one again.
        assertEquals(0, sheet.childFragmentManager.fragments.count { it is DialogLoading })
        sheet.showLoading()
        idle()
        assertEquals(1, sheet.childFragmentManager.fragments.count { it is DialogLoading })
    }

    @Test
    fun fullScreenSheetOpensExpandedAtWindowHeight() {
        val sheet = openSheet()
        // design_bottom_sheet is the Material frame inside BottomSheetDialog that holds the
        // sheet's content; its layout height and behavior state show how the sheet opened.
        val frame = (sheet.dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        assertEquals(sheet.resources.displayMetrics.heightPixels, frame.layoutParams.height)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(frame).state)
    }
}
