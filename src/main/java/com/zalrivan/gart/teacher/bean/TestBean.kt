/*
 * Holds a JSON response decoded by Gson: an envelope with a numeric code, a message and a server
 * time, wrapping one nested object of account, balance, membership and study fields. Gson fills
 * the outer class, then builds Data from the "data" key. There is no logic here, so callers read
 * the fields directly and must handle nulls themselves.
 */
package com.zalrivan.gart.teacher.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can use. A key missing from the JSON therefore keeps its default (0, an empty string
 * or a fresh Data). A key sent as explicit null still yields null, because every property is
 * nullable.
 */
data class TestBean(
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("data")
    var data: Data? = Data(),
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("systemtime")
    var systemtime: Long? = 0
) {
    data class Data(
        @SerializedName("accountappleid")
        var accountappleid: String? = "",
        @SerializedName("accountemail")
        var accountemail: String? = "",
        @SerializedName("accountwechatapp")
        var accountwechatapp: String? = "",
        @SerializedName("accountweibo")
        var accountweibo: String? = "",
        @SerializedName("availablebalance")
        var availablebalance: Double? = 0.0,
        @SerializedName("balance")
        var balance: Double? = 0.0,
        @SerializedName("bonuspoint")
        var bonuspoint: Double? = 0.0,
        @SerializedName("countrycode")
        var countrycode: String? = "",
        @SerializedName("createdtimestamp")
        var createdtimestamp: Long? = 0,
        @SerializedName("customercode")
        var customercode: String? = "",
        @SerializedName("customerid")
        var customerid: String? = "",
        @SerializedName("customertype")
        var customertype: Int? = 0,
        @SerializedName("fanscount")
        var fanscount: Int? = 0,
        @SerializedName("gender")
        var gender: String? = "",
        @SerializedName("goldpoints")
        var goldpoints: Double? = 0.0,
        @SerializedName("headerimg")
        var headerimg: String? = "",
        @SerializedName("income")
        var income: Double? = 0.0,
        @SerializedName("membershiplevelcn")
        var membershiplevelcn: String? = "",
        @SerializedName("membershiplevelid")
        var membershiplevelid: String? = "",
        @SerializedName("mobilenumber")
        var mobilenumber: String? = "",
        @SerializedName("nickname")
        var nickname: String? = "",
        @SerializedName("playlength")
        var playlength: Int? = 0,
        @SerializedName("rewardpoints")
        var rewardpoints: Double? = 0.0,
        @SerializedName("rookiegift")
        var rookiegift: String? = "",
        @SerializedName("rtncode")
        var rtncode: Int? = 0,
        @SerializedName("rtnmsg")
        var rtnmsg: String? = "",
        @SerializedName("status")
        var status: Int? = 0,
        @SerializedName("studyday")
        var studyday: Int? = 0,
        @SerializedName("studynum")
        var studynum: Int? = 0,
        @SerializedName("unreadCount")
        var unreadCount: Int? = 0
    )
}
