package com.zalrivan.gart.teacher.bean;

/**
 * Details of a 1062 face-to-face order, read by queryFaceOrderDetails. The reply has the shape of
 * the 1064 details, so all fields, refunddetailslogs included, are those of FaceDetailsBean2.
 */
public class FaceDetailsBean extends FaceDetailsBean2 {
}
