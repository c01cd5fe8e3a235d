/*
 * Shows articles as rows of title and content text, starting from the given list or from a new
 * empty mutable list.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.ArticleBody

class KnowledgeListAdapter(dataList: MutableList<ArticleBody> = mutableListOf()) :
    BaseQuickAdapter<ArticleBody, BaseViewHolder>(R.layout.item_knowledge_layout, dataList) {
    override fun convert(holder: BaseViewHolder, item: ArticleBody) {
        holder.setText(R.id.knowledge_title, item.title)
            .setText(R.id.knowledge_desc, item.content)
    }
}
