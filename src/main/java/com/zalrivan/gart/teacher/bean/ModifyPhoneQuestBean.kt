package com.zalrivan.gart.teacher.bean

/**
 * 修改手机请求
 */
class ModifyPhoneQuestBean constructor(
//    手机号码
    val mobilenumber: String,
//验证码
    val captcha: String,
//区号
    val country: String

)
