/*
 * Maps the user profile JSON onto Kotlin properties through Gson key names. token and userId are
 * read-only, while the profile fields are var so a held instance can be edited in place. Gson does
 * not enforce Kotlin non-null types, so a missing key can still leave a field null.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class UserInfoBody(        @SerializedName("token")   val token: String,
                                @SerializedName("user_id")   val userId: Int,
                                @SerializedName("mobile")  var mobile: String,
                                @SerializedName("email")  var email: String,
                                @SerializedName("user_name")  var userName: String,
                                @SerializedName("user_icon")  var avatar: String,
                                @SerializedName("birthday")  var birthday: String,
                                @SerializedName("area")  var area: String,
                                @SerializedName("gender") var gender: Int)
