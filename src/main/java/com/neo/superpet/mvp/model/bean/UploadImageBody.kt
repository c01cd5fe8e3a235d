/*
 * Holds an uploaded image's server path and URL, with the "url" key mapped to imgUrl; both may be
 * null.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class UploadImageBody(
                           @SerializedName("path") val path: String?,
                           @SerializedName("url") val imgUrl: String?
)
