/*
 * Holds one voice entry parsed by Gson, with each property bound to a snake_case JSON key through
 * SerializedName.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class VoiceInfoBody(@SerializedName("voice_id") val voiceId: Int?,
                         @SerializedName("voice_name") val name: String,
                         @SerializedName("voice_path") val path: String,
                         @SerializedName("on_off")  var power:Int,
                         @SerializedName("voice_code") val voiceCode:String,
                         @SerializedName("default_voice_path") val defaultPath:String,
                         @SerializedName("custom_voice_path") val customPath:String,
                         @SerializedName("is_default") val isDefault:Int
)
