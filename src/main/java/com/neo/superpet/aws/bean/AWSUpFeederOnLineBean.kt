/*
 * Carries an online status change; type defaults to 4 and status to 0.
 */
package com.neo.superpet.aws.bean

data class AWSUpFeederOnLineBean(
    val type:Int = 4,
    val status:Int = 0
) //在线状态改变通知
