/*
 * Wraps a JSON data payload of any type T, extending BaseBean.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class HttpResult<T>(
    @SerializedName("data")
    var data: T
) : BaseBean()
