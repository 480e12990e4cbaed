/*
 * Sends clicks and focus gains on a view to one abstract method, handleFocus, so an implementer
 * only writes that method. A focus gain first asks the keyboard to hide and only then calls
 * handleFocus. All action mode callbacks refuse: onCreateActionMode returning false stops the mode
 * from starting, which blocks text selection menus on views that use this callback.
 */
package inputfocus

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

interface InputFocusListener : View.OnClickListener, View.OnFocusChangeListener, ActionMode.Callback {
    /**
     * calls [handleFocus] on every click
     */
    override fun onClick(v: View?) = handleFocus(v, true)

    /**
     * when a view gains focus the on screen keyboard is hidden after 200 milliseconds,
     * then [handleFocus] is called
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Losing focus does nothing, so handleFocus is never called with false from here; a null
        // view posts nothing.
        if (hasFocus) {
            v?.postDelayed({
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    v.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )

                // Runs 10 ms after the keyboard hide request, about 210 ms after focus was gained.
                v.postDelayed({
                    handleFocus(v, hasFocus)
                }, 10)
            }, 200)
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning false cancels the action mode before it appears.
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        /* do nothing */
    }

    fun handleFocus(
        v: View?,
        hasFocus: Boolean
    )
}
