/*
 * Dismisses the dialog held in a shared Ref, casting it to BaseDialog each time a click arrives.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.view.View

import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog

import kotlin.jvm.internal.Ref

class ModifyDialogCloseListener( val dialog: Ref.ObjectRef<Any?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        (dialog.element as BaseDialog).dismiss()
    }
}
