/*
 * Centered loading dialog with a transparent background that tells a delegate, given at creation,
 * when the user cancels it. newInstance keeps the delegate in a field and attaches an empty
 * arguments bundle. Once the view exists, onViewCreated styles the window: content-sized,
 * centered, closable with back but not by touching outside. onCancel then forwards the cancel to
 * the delegate.
 */
package elsavia.brain.game.com.gamegap

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import elsavia.brain.game.com.quiztime.R

class DialogLoading : DialogFragment() {

    lateinit var tvLoadingTxt: TextView

    private var delegate: Interaction? = null

    interface Interaction {
        fun onCancel()
    }

    companion object {
        fun newInstance(delegate: Interaction): DialogLoading {
            val fragment = DialogLoading()
            val args = Bundle()
            // The delegate is held only in this field and not in the bundle, so an instance
            // recreated by the framework has a null delegate and its cancel reaches no one.
            fragment.delegate = delegate
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    /** Back cancels the dialog; the delegate is told, so its owner can reset its state. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        delegate?.onCancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This soft input mode is overwritten below by the hidden mode, which is the one that
        // stays in effect.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Back press cancels, which triggers onCancel and so the delegate.
        dialog!!.setCancelable(true)
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams
                    .WRAP_CONTENT
        )
        // A transparent window background leaves only the inflated layout visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Touches outside the dialog neither cancel nor dismiss it.
        dialog!!.setCanceledOnTouchOutside(false)

    }

}
