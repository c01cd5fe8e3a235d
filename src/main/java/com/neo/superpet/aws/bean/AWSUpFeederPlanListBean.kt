/*
 * Bundles a list of feeder plan entries with a type code that defaults to 2.
 */
package com.neo.superpet.aws.bean

data class AWSUpFeederPlanListBean(
    var type: Int = 2,
    val plan: ArrayList<AWSUpFeederPlanBean> = arrayListOf()
)
