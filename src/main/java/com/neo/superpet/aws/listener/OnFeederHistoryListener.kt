/*
 * Callback that reports, through one boolean, whether a feeder history load completed.
 */
package com.neo.superpet.aws.listener

interface OnFeederHistoryListener {
    fun onFeederHistory(isComplete: Boolean)
}
