/*
 * Mutable crop settings; unless changed, they ask for a 300x300 output at a 1:1 aspect.
 */
package com.neo.superpet.mvp.model.bean

import android.net.Uri

class CropEntry {
    var uri: Uri? = null
    var outputX: Int = 300
    var outputY: Int = 300
    var aspectX: Int = 1
    var aspectY: Int = 1
}
