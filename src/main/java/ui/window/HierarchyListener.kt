/*
 * Watches view hierarchy changes in one of two modes chosen by the constructor. Mode 0 listens on
 * the activity's decor view. When a SplashScreenView is added, it computes system window insets
 * and then removes itself, so it acts at most once. Mode 1 listens on a ChipGroup: added chips get
 * an id, are stored in the map at chipGroup.t.c and receive an internal checked listener. Removed
 * chips are cleared from that state. Mode 1 passes every event on to the delegate.
 */
package ui.window

import ai.echo.MainActivity
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import callbacks.BitmapCreator
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import compat.InsetsApi
import views.ChatbotImage

/**
 * activity holds a MainActivity in mode 0 and a ChipGroup in mode 1, and each branch casts it to
 * match.
 */
class HierarchyListener private constructor(
    val mode: Int,
    var delegate: Any?,
    val activity: KeyEvent.Callback
) : ViewGroup.OnHierarchyChangeListener {

    constructor(delegate: WindowSetup, activity: MainActivity) : this(0, delegate, activity)
    /**
     * The delegate starts null, so nothing is forwarded until it is set.
     */
    constructor(chipGroup: ChipGroup) : this(1, null, chipGroup)

    private fun onChildEvent(parent: View, child: View) {
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (mode == 0) {
            if (child is SplashScreenView) {
                val activity = this.activity as MainActivity
                val delegate = this.delegate as WindowSetup
                delegate.javaClass
                val build = InsetsApi.newBuilder().build()
                // The rectangle spans the whole int range before being passed to the insets
                // computation.
                val opf = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
                // The insets check is evaluated, but its result is not used.
                if (build !== child.rootView.computeSystemWindowInsets(build, opf) || !opf.isEmpty) {
                }
                (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
            }
        } else {
            val chipGroup = this.activity as ChipGroup
            if (parent == chipGroup && child is Chip) {
                // An id of -1 means no id is set; chips need a real id because they are stored by
                // id.
                if (child.getId() == -1) {
                    val weakMap = ChatbotImage.viewMap
                    child.setId(View.generateViewId())
                }
                val q = chipGroup.t
                val chip = child as Chip
                (q.c as HashMap<Int, Chip>).put(chip.getId(), chip)
                // An already checked chip is passed to q.h when it joins the group.
                if (chip.isChecked()) {
                    q.h(chip)
                }
                chip.setInternalOnCheckedChangeListener(BitmapCreator(24, q))
            }
            val delegate = this.delegate as ViewGroup.OnHierarchyChangeListener?
            delegate?.onChildViewAdded(parent, child)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        // Mode 0 ignores removals and does not forward them.
        if (mode == 0) return
        val chipGroup = this.activity as ChipGroup
        if (parent == chipGroup && child is Chip) {
            val q = chipGroup.t
            q.javaClass
            // The internal listener is detached before the chip's id is removed from both
            // collections.
            child.setInternalOnCheckedChangeListener(null)
            (q.c as HashMap<Int, Chip>).remove(child.getId())
            (q.d as HashSet<Int>).remove(child.getId())
        }
        val delegate = this.delegate as ViewGroup.OnHierarchyChangeListener?
        delegate?.onChildViewRemoved(parent, child)
    }
}
