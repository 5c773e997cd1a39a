/*
 * Gives several views one shared click listener that runs the block on the clicked view; null
 * views are skipped.
 */
@file:JvmName("ExpandKt")

package com.zalrivan.gart.teacher.expand

import android.view.View

/**
 * 设置多个item不同事件的点击事件
 */
fun setOnClickListener(vararg v: View?, block: View.(v: View) -> Unit) {
    val listener = View.OnClickListener {
        it.block(it)
    }
    v.forEach {
        it?.setOnClickListener(listener)
    }
}
