/*
 * Gson deserializer that flattens a JSON object of section keys into one CityList. Each array
 * value becomes CityEntry items tagged with their key, and the first item under a new key is
 * marked as a header. A non-array value is deserialized as a single entry with no section set. A
 * null element or context gives an empty list.
 */
package com.neo.superpet.adapter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.neo.superpet.mvp.model.bean.CityEntry
import com.neo.superpet.mvp.model.bean.CityList
import java.lang.reflect.Type

class CityListDeserializer : JsonDeserializer<CityList> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CityList {
        if (json == null || context == null) {
            return CityList(mutableListOf())
        }
        val jsonObject = json.asJsonObject
        val list = mutableListOf<CityEntry>()
        var preString: String?=""
        jsonObject.entrySet().forEach {
            if (it.value is JsonArray) {
                val jsonArray = it.value as JsonArray
                jsonArray.forEach { arrayInfo ->
                    list.add(context.deserialize<CityEntry>(
                        arrayInfo,
                        CityEntry::class.java
                    ).apply {
                        section = it.key
                        // preString carries the previous key across arrays, so {"A":[x,y],"B":[z]}
                        // marks x and z as headers and y not.
                        isHeader = it.key != preString
                        preString = it.key
                    })
                }
            } else{
                // This branch leaves preString unchanged.
                list.add(context.deserialize(
                    it.value,
                    CityEntry::class.java
                ))
            }
        }
        return CityList(list)
    }
}
