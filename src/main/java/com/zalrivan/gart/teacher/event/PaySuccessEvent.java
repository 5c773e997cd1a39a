package com.zalrivan.gart.teacher.event;

/**
 * 支付成功
 */
public class PaySuccessEvent {
}
