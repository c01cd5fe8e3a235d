/*
 * Request payload that sends one gallery image path under the JSON key "path".
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class UploadGalleryRequestBody(@SerializedName("path")  val path: String?)
