/*
 * Gson-parsed weighing record used as a node in a BaseExpandNode tree. It never has children, so
 * it acts as a leaf; date and deviceTime stay mutable after parsing.
 */
package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

data class LogWeighBody(
        @SerializedName("log_id")
        val logId:Int?=null,
        @SerializedName(value="mac_code")
        val mac:String?=null,
        @SerializedName("weight")
        val number:Number,
        @SerializedName("unit")
        val unit:String,
        @SerializedName("date_time")
        var date:Long,
        @SerializedName("device_time")
        var deviceTime:Long,
        @SerializedName("date_time_str")
        val dateStr:String?
                       ):BaseExpandNode(){
  /**
   * Returning null tells the node adapter there is nothing to expand under this record.
   */
  override val childNode:MutableList<BaseNode>?
    get() = null
}
