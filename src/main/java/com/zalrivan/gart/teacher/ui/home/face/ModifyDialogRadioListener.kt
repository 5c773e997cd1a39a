/*
 * Singleton radio-group listener whose onCheckedChanged does nothing when the checked button
 * changes.
 */
package com.zalrivan.gart.teacher.ui.home.face

import android.widget.RadioGroup

object ModifyDialogRadioListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
    }


}
