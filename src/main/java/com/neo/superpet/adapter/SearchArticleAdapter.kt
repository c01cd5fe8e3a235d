/*
 * Shows a list of articles, one text row each, filled with the article's title.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.ArticleBody

/**
 * The list passed in becomes the adapter's backing data and starts empty when omitted.
 */
class SearchArticleAdapter (mutableList: MutableList<ArticleBody> = mutableListOf()) :
    BaseQuickAdapter<ArticleBody, BaseViewHolder>(R.layout.item_text_layout, mutableList) {

    override fun convert(holder: BaseViewHolder, item: ArticleBody) {
        holder.setText(R.id.single_text, item.title)
    }

}
