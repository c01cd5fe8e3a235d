/*
 * Wraps a list of feeding records in one message whose type defaults to 5.
 */
package com.neo.superpet.aws.bean

data class AWSUpFeederLogListBean(
    val type:Int = 5,
    val record: ArrayList<AWSUpFeederLogBean> = ArrayList(),
)
