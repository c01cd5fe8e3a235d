/*
 * Holds one ad that Gson fills from the ad_name, ad_image and ad_link keys; any of the three may
 * be null.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class AdBody(@SerializedName("ad_name") val name: String?,
                  @SerializedName("ad_image") val imageUrl: String?,
                  @SerializedName("ad_link") val link: String?)
