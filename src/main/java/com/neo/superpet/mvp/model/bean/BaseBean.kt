/*
 * Common fields for beans that extend this open class; code starts at zero and the strings start
 * empty.
 */
package com.neo.superpet.mvp.model.bean

open class BaseBean {
    var code: Int = 0
    var msg:String=""
    var timeStamp:String=""
    var nonce:String=""
    var sign:String=""
}
