/*
 * Adds two abstract per-position queries, group name and header flag, to the library's section
 * adapter so other code can ask which group a row belongs to and whether it is a header. The
 * secondary constructors choose the header layout, an optional normal item layout and the initial
 * data.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BaseSectionQuickAdapter that exposes group names and header positions for sticky headers
 */
abstract class BaseStickHeaderAdapter<T : SectionEntity, VH : BaseViewHolder>(
    private val sectionHeadResId: Int,
    data: MutableList<T>? = null,
) : BaseSectionQuickAdapter<T, VH>(sectionHeadResId, data) {

    abstract fun getGroupName(position: Int): String?

    abstract fun isHeader(position: Int): Boolean

    constructor(sectionHeadResId: Int) : this(sectionHeadResId, null)

    constructor(
        sectionHeadResId: Int,
        layoutResId: Int,
        data: MutableList<T>? = null
    ) : this(sectionHeadResId, data) {
        // Only this constructor sets the layout for non-header rows; the others leave that to the
        // subclass.
        setNormalLayout(layoutResId)
    }
}
