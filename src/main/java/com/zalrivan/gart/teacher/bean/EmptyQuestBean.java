/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.zalrivan.gart.teacher.bean;

public class EmptyQuestBean {
}
