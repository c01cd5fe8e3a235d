/*
 * Holds an article parsed by Gson, where the title and text each come with a second variant under
 * an _en key.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class ArticleBody(@SerializedName("knowledge_id") val knowledgeId: Int,
                       @SerializedName("title") val title: String,
                       @SerializedName("title_en") val titleEn: String,
                       @SerializedName("cover_story") val content: String,
                       @SerializedName("cover_story_en") val contentEn: String,
                       @SerializedName("path") val url: String)
