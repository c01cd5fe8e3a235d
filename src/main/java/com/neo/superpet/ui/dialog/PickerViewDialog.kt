/*
 * Shows the picker layout as a dialog and adds no behaviour of its own.
 */
package com.neo.superpet.ui.dialog

import androidx.fragment.app.DialogFragment
import com.neo.superpet.R

class PickerViewDialog : DialogFragment(R.layout.dialog_picker_layout)
