/*
 * Callback that reports, through one boolean, whether a feeder plan load completed.
 */
package com.neo.superpet.aws.listener

interface OnFeederPlanListener {
    fun onFeederPlan(isComplete: Boolean)
}
