package com.fenrelia.app.leadm.presentation.ui.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A SwipeRefreshLayout whose content may hold its list next to other views (the empty-state
 * texts). The stock one only asks its direct child whether it can scroll up, and a wrapping layout
 * never can, so pulling down in a list scrolled away from its top would start a refresh instead of
 * scrolling back; this one asks every view shown inside.
 */
class FixedSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {

    override fun canChildScrollUp(): Boolean = canScrollUp(this)

    /**
     * Recurses through nested layouts. Views that are not shown, including those under a hidden
     * parent, are skipped, so a gone list scrolled down cannot block the refresh. -1 asks about
     * scrolling up.
     */
    private fun canScrollUp(group: ViewGroup): Boolean = (0 until group.childCount)
        .map { group.getChildAt(it) }
        .any { it.isShown && (it.canScrollVertically(-1) || (it is ViewGroup && canScrollUp(it))) }
}
