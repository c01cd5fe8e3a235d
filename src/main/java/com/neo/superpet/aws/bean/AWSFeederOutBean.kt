package com.neo.superpet.aws.bean

/**
 * 远程出粮
 */
data class AWSFeederOutBean(
        val cmd: Int = 1/**命令标识码*/,
        var voice: Int = 1/**出粮语音开关（开：1 关：0）*/,
        var num: Int = 5/**出粮个数*/
)
