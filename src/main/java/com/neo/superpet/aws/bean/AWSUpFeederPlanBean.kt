/*
 * Stores one plan entry as an hour, a minute and num, each defaulting to zero.
 */
package com.neo.superpet.aws.bean

data class AWSUpFeederPlanBean(
    var hour:Int = 0,
    var min:Int = 0,
    var num:Int = 0,
)
