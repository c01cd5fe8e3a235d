/*
 * Wraps a list of CityEntry items in one holder object.
 */
package com.neo.superpet.mvp.model.bean

class CityList(
    var lists: List<CityEntry>
)
