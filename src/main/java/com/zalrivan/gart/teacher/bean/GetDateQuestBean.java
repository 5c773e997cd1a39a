/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.zalrivan.gart.teacher.bean;

public class GetDateQuestBean {
}
