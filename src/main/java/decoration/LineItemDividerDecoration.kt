/*
 * Draws a divider under each attached child except the last one attached, spanning the list's
 * width inside its horizontal padding.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider under every line item but the last. Without a context nothing
 * is drawn.
 */
class LineItemDividerDecoration(context: Context?) : RecyclerView.ItemDecoration() {
    /**
     * The drawable is read once at construction, and the typed array is recycled right after index
     * 0 is taken. The result is null without a context or a drawable.
     */
    private val divider: Drawable? = context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        ?.run { getDrawable(0).also { recycle() } }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
