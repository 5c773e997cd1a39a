package com.zalrivan.gart.teacher.bean

/**
 * 获取验证码接口
 */
class CheckCodeQuestBean constructor(
//    手机号码
    val mobilenumber:String,
//验证码
    val captcha:String,
//区号
    var country:String
)
