package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenrelia.app.leadm.R

/** A thin line between the rows of a line-item list (none below the last row). */
class LineItemDividerDecoration(context: Context?) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply {
        color = context?.let { ContextCompat.getColor(it, R.color.badge_blue_grey) } ?: 0xFFCFD8DC.toInt()
        strokeWidth = context?.resources?.displayMetrics?.density ?: 1f
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount - 1) {
            val bottom = parent.getChildAt(i).bottom.toFloat()
            canvas.drawLine(parent.paddingLeft.toFloat(), bottom, (parent.width - parent.paddingRight).toFloat(), bottom, paint)
        }
    }
}
