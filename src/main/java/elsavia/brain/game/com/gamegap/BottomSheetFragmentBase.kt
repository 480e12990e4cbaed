/*
 * Base bottom sheet that can open at full display height and that shows one shared loading dialog.
 * createDialogs makes a single DialogLoading on first use, from onCreate and again from
 * showLoading. The dialog's cancel callback routes back to hideLoading. isShowLoading is set by
 * showLoading and cleared by hideLoading, so repeated show calls do not stack dialogs. With
 * isFullScreen set, the dialog window gets a translucent status bar and, once shown, its sheet is
 * stretched to the display height and expanded. Toast and connectivity helpers are also provided.
 */
package elsavia.brain.game.com.gamegap

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zarinpal.contract.R

open class BottomSheetFragmentBase(
    var isFullScreen: Boolean = false
) : BottomSheetDialogFragment() {
    private lateinit var loadingDF: DialogLoading
    private var isShowLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createDialogs()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            if(isFullScreen) {
                // The sheet container only exists once the dialog is shown, so resizing waits for
                // the show listener.
                setOnShowListener {
                    setupFullHeight(it as BottomSheetDialog)
                }
                window!!.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
            }

        }
    }

    fun showLoading() {
        createDialogs()
        // show() commits a fragment transaction rather than attaching at once, so isAdded alone
        // can still be false right after a call; the flag covers that gap.
        if (!loadingDF.isAdded && !isShowLoading) {
            loadingDF.show(childFragmentManager, "loading")
            isShowLoading = true // prevent error of double dialog loading display
        }
    }

    fun hideLoading() {
        // Any exception from dismiss is printed and swallowed, and the flag is still cleared, so a
        // later showLoading can show the dialog again.
        try {
            if (::loadingDF.isInitialized) {
                loadingDF.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isShowLoading = false
    }


    private fun setupFullHeight(sheetDialog: BottomSheetDialog) {
        // This is the Material sheet container inside the dialog; the !! throws if it is not
        // found.
        val bottomSheet = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        // When the sheet has no layout params, its height is left unchanged, but the sheet is
        // still expanded.
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    // make sure only one instance is created.
    private fun createDialogs() {
        // Later calls do nothing, so the same instance, with its cancel callback, is reused across
        // every show and hide.
        if (!::loadingDF.isInitialized) {
            loadingDF = DialogLoading.newInstance(object : DialogLoading.Interaction {
                override fun onCancel() {
                    hideLoading()
                }
            })
        }

    }

    fun showToast(
        txt: String,
        fragment: Fragment
    ) {
        // requireActivity throws when the fragment is not attached, so the toast is skipped in
        // that case.
        if (fragment.isAdded) {
            Toast.makeText(fragment.requireActivity(), txt, Toast.LENGTH_LONG).show()
        }
    }

    fun isNetworkConnected(isShowErrorDialog: Boolean = false): Boolean {
        val conMgr = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = conMgr.activeNetworkInfo
        // Returns false when there is no active network or when the active network is not
        // connected.
        if (netInfo == null || !netInfo.isConnected) {
            return false
        }

        return true
    }



}
