/*
 * Describes one feeding-plan row for a multi-type list; every field is nullable, and the defaults
 * are 0 in unit "g", no time and item type 0.
 */
package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HealthPlanBean(val value: Float? = 0f,
                          val unit: String? = "g",
                          val time: Int? = null,
                          val foodCount: Int? = 0,
                          val foodRecommend: Int? = 0,
                          override val itemType: Int = 0
) :
        MultiItemEntity
