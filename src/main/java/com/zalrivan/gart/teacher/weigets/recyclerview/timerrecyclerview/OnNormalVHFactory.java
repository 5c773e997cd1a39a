package com.zalrivan.gart.teacher.weigets.recyclerview.timerrecyclerview;

/**
 * 进行中的项，目前与普通项相同
 */
public class OnNormalVHFactory extends BaseVHFactory {
}
