/*
 * Carries a status value with a type code that defaults to 4.
 */
package com.neo.superpet.aws.bean

data class AWSUpWaterNetStatusBean(
    val type: Int = 4,
    val status: Int
)
