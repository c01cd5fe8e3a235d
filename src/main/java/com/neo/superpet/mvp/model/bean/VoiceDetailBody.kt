/*
 * Pairs a voice's info with its optional clock list, parsed by Gson from the "info" and
 * "clock_list" keys.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class VoiceDetailBody(@SerializedName("info")      val voiceInfo: VoiceInfoBody,
                           @SerializedName("clock_list") val clockList: List<ClockInfoBody>?)
