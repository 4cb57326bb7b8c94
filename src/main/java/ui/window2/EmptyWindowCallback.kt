/*
 * Supplies an inert Window.Callback. Every dispatch, panel, menu and search method answers false,
 * the panel-view and action-mode factories answer null, and each callback with no result does
 * nothing.
 */
package ui.window2

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/** Window callback that consumes nothing and ignores every event. */
class EmptyWindowCallback : Window.Callback {
    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean = false

    /**
     * Key events, shortcut keys included, are likewise reported as not handled.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean = false

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean = false

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean =
        false

    /**
     * False tells the window that the touch was not consumed.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = false

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean = false

    override fun onActionModeFinished(mode: ActionMode?) {}

    override fun onActionModeStarted(mode: ActionMode?) {}

    override fun onAttachedToWindow() {}

    override fun onContentChanged() {}

    /**
     * Returning false here, and also from onPreparePanel, keeps the panel from being displayed.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean = false

    override fun onCreatePanelView(featureId: Int): View? = null

    override fun onDetachedFromWindow() {}

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean = false

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean = false

    override fun onPanelClosed(featureId: Int, menu: Menu) {}

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean = false

    /**
     * False means no search was started, in this overload and in the one taking a SearchEvent.
     */
    override fun onSearchRequested(): Boolean = false

    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {}

    /**
     * Null from both overloads leaves presenting the action mode to the system.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? = null

    override fun onSearchRequested(event: SearchEvent?): Boolean = false

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? =
        null
}
