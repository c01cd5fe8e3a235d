/*
 * Describes an app version from the server: version name, notice text, download path and the
 * is_must value, all as nullable strings.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class VersionBody(@SerializedName("version") val version: String?,
                       @SerializedName("notice")  val notice: String?,
                       @SerializedName("path")  val path: String?,
                       @SerializedName("is_must")  val isMust: String?)
