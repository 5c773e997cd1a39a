package com.zalrivan.gart.teacher.bean

/**
 * 删除用户请求数据实体类
 */
class DeleteUserQuestBean constructor(
    //手机号
    val mobilenumber: String,
    //区号
    val country: String,
    //验证码
    val captcha:String
)
