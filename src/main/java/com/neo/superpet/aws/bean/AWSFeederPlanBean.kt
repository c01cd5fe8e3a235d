package com.neo.superpet.aws.bean

/**
 * 设置计划出粮数量
 */
data class AWSFeederPlanBean(
    val cmd: Int = 2/**命令标识码*/,
    var index: Int = 0/**计划编号 0~5*/,
    var hour: Int = 0/**小时*/,
    var min: Int = 0/**分钟*/,
    var num: Int = 0/**出粮个数*/
)
