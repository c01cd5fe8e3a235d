/*
 * A settings-style row inflated from a layout resource. It has an optional left icon, a title, two
 * optional subtitle lines, a required-field dot and a right arrow. Init reads the XML attributes
 * into fields. initView then pushes them into the inflated children through the same public
 * setters a caller would use, and the left icon is applied last. After construction the fields are
 * not read again. Each setter looks up its child by id and changes it directly.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil

class CellView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayoutCompat(context, attributeSet, defStyle) {

    /**
     * These fields hold the XML values only long enough for initView to apply them. Later setter
     * calls do not update them.
     */
    private var title = ""
    private var subTitle = ""
    private var subTitleSub = ""
    private var titleSize = 18
    private var showArrow = true
    private var leftDrawablePadding = 0
    private
    var isNecessary = false

    init {
        // Inflating first is required, because initView and every setter look up children with
        // findViewById and would find nothing before this runs.
        inflate(context, R.layout.item_cell_layout, this)
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.CellView, defStyle, 0)
        title = array.getString(R.styleable.CellView_cellTitle) ?: ""
        subTitle = array.getString(R.styleable.CellView_cellSubTitle) ?: ""
        subTitleSub = array.getString(R.styleable.CellView_cellSubTitleSub) ?: ""
        // The size is read in pixels, with a default of 18sp converted to pixels. This is why
        // initView sets the size with COMPLEX_UNIT_PX rather than the default sp unit.
        titleSize = array.getDimensionPixelSize(R.styleable.CellView_cellTitleSize, CommonUtil.sp2px(context, 18f))
        val leftDrawable = array.getDrawable(R.styleable.CellView_cellLeftIcon)
        leftDrawablePadding = array.getDimensionPixelSize(R.styleable.CellView_cellLeftIconPadding, 0)
        isNecessary = array.getBoolean(R.styleable.CellView_cellNecessary, false)
        showArrow = array.getBoolean(R.styleable.CellView_showRightArrow, true)
        array.recycle()
        initView()
        // This runs after recycle, which works because the drawable was already read out. A
        // missing attribute gives null, which hides the icon.
        setDotDrawable(leftDrawable)
    }


    private fun initView() {
        findViewById<AppCompatTextView>(R.id.cell_title).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        setTitle(title)
        setSubTitle(subTitle)
        setNecessary(isNecessary)
        setSubTitleSub(subTitleSub)
        findViewById<AppCompatImageView>(R.id.cell_arrow_right).visibility = if (showArrow) View.VISIBLE else View.GONE
    }

    fun setNecessary(necessary: Boolean) {
        // INVISIBLE rather than GONE keeps the dot's space in the layout while it is hidden.
        findViewById<AppCompatTextView>(R.id.cell_dot).visibility = if (necessary) View.VISIBLE else View.INVISIBLE
    }

    fun setTitle(title: String?) {
        // Null or empty input is ignored, so the title keeps whatever text it already had,
        // including text set in the layout.
        if (title.isNullOrEmpty()) return
        findViewById<AppCompatTextView>(R.id.cell_title).text = title
    }

    /**
     * Unlike setTitle, empty input hides the subtitle instead of keeping old text. The style
     * defaults to null and is applied on every non-empty call.
     */
    fun setSubTitle(title: String?, style: Typeface? = null) {
        if (title.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.cell_sub_title).visibility = View.GONE
            return
        }
        findViewById<AppCompatTextView>(R.id.cell_sub_title).typeface = style
        findViewById<AppCompatTextView>(R.id.cell_sub_title).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.cell_sub_title).text = title
    }

    fun setSubTitleSub(sub: String?) {
        if (sub.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.cell_sub_title_sub).visibility = View.GONE
            return
        }
        findViewById<AppCompatTextView>(R.id.cell_sub_title_sub).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.cell_sub_title_sub).text = sub
    }


    /**
     * Private overload used for the attribute drawable: null hides the icon, and a drawable shows
     * it.
     */
    private fun setDotDrawable(dotDrawable: Drawable?) {
        findViewById<ShapeableImageView>(R.id.cell_left_icon).visibility =
            if (dotDrawable != null) View.VISIBLE else View.GONE
        findViewById<ShapeableImageView>(R.id.cell_left_icon).setImageDrawable(dotDrawable)
    }

    fun setDotPadding(padding: Int) {
        findViewById<ShapeableImageView>(R.id.cell_left_icon).setContentPadding(padding, padding, padding, padding)
    }

    /**
     * Public overload taking a resource id. It always shows the icon.
     */
    fun setDotDrawable(dotDrawable: Int) {
        findViewById<ShapeableImageView>(R.id.cell_left_icon).visibility = View.VISIBLE
        findViewById<ShapeableImageView>(R.id.cell_left_icon).setImageResource(dotDrawable)
    }

    /**
     * This also makes the icon visible, so it can be tapped even if no drawable was set.
     */
    fun setOnLeftIconClickListener(onClickListener: OnClickListener) {
        findViewById<ShapeableImageView>(R.id.cell_left_icon).visibility = View.VISIBLE
        findViewById<ShapeableImageView>(R.id.cell_left_icon).setOnClickListener(onClickListener)
    }
}
