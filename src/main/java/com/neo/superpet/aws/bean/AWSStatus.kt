package com.neo.superpet.aws.bean

enum class AWSStatus {
    //aws 连接中
    STATUS_CONNECTING,

    //aws 已连接
    STATUS_CONNECTED,

    //aws 重新连接中
    STATUS_RECONNECTING,

    //aws 已断开
    STATUS_DISCONNECTED

}
