package com.zalrivan.gart.teacher.bean;

/**
 * One page of course comments. The course list and the teacher's comment list come from the same
 * queryByTComment endpoint, so the page and its RowsBean are those of TeacherInfoEvaluateBean.
 */
public class CommentListBean extends TeacherInfoEvaluateBean {
}
