package com.neo.superpet.ext

import androidx.fragment.app.Fragment

/**
 * Does nothing once the fragment is detached.
 */
fun Fragment.showToast(msg: String) {
    context?.showToast(msg)
}

@JvmName("showToastIn")
fun showToast(fragment: Fragment, msg: String) = fragment.showToast(msg)
