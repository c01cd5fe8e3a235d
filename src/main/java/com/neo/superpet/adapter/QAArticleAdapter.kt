/*
 * Shows each Q&A article as one line of text using its title.
 */
package com.neo.superpet.adapter

import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.QAArticle

class QAArticleAdapter : BaseQuickAdapter<QAArticle, BaseViewHolder>(R.layout.item_text_layout) {
    override fun convert(helper: BaseViewHolder, item: QAArticle) {
        // Text size, gravity and padding are set on every bind. Padding is in pixels: 10 at the
        // start and 10 at the bottom.
        val textView = helper.getView<TextView>(R.id.single_text)
        textView.textSize = 14f
        textView.text = item.articleTitle
        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        textView.setPadding(10, 0, 0, 10)
    }
}
