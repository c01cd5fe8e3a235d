/*
 * Holds one Gson-parsed page of knowledge data: page number, page limit (stored as offset) and
 * total count, with article, module and class lists.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class KnowledgeListBody(
    @SerializedName("page")
    val curPage:Int,
    @SerializedName("limit")
    val offset:Int,
    @SerializedName("count")
    val count:Int,
    @SerializedName("list")
    val list:List<ArticleBody>,
    @SerializedName("module_list")
    val moduleLists:List<ModuleBody>,
    @SerializedName("class_list")
    val classList:List<KnowledgeClassBody>
)
