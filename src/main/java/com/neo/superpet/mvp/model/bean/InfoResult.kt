package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

/**
 * @param D data 类型
 * 获取 data 里的info
 */
data class InfoResult<D>(
    @SerializedName("info")
    val info: D

)
