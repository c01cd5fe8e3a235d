package com.neo.superpet.aws.bean

/**
 * cmd is a val fixed at 3. path, size and crc32 have no defaults, so every caller must supply
 * them.
 */
data class AWSPlayAudioBean (
    val cmd:Int = 3,
    var type:Int = 0,
    var path:String,
    var size:Long,
    var crc32:Long
)

//第一个字段为cmd，3表示下发播放命令。
//第二个字段为type表示播放类型。
//第三个字段为path，表示播放路径。
//第四个字段为size,表示文件大小。
//第五个字段为重码值，CRC32。
