package com.google.android.material.datepicker

import android.view.View

/** The same click listener as [m_2] under the name ToolbarBaseActivity gives it (kind 6: toolbar done). */
class ClickAction(kind: Int, target: Any) : View.OnClickListener {
    private val listener = m_2(kind, target)

    override fun onClick(view: View?) = listener.onClick(view)
}
