/*
 * Lists the given strings as tappable rows in a dialog pinned to the bottom of the screen and
 * reports the tapped row's index and text to an optional listener. Each onStart call rebuilds the
 * rows from menus. One shared click handler finds the tapped row through the index stored in each
 * view's tag.
 */
package com.neo.superpet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager

/**
 * menus is a var, so a caller can change it before the dialog starts. The next onStart call shows
 * the new contents.
 */
class MenuDialog(var menus: Array<String> = arrayOf(),private val mListener: OnItemClickListener? = null): DialogFragment(R.layout.dialog_menu_layout)  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its menus and listener, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        initView()
        super.onStart()
        val sWidth: Int = DisplayManager.getScreenWidth()?:1080
        dialog?.window?.setWindowAnimations(R.style.BottomDialogAnim)
        // This menu sits at the bottom of the screen, while the other dialogs here are centred.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(sWidth - CommonUtil.dp2px(requireContext(), 18f) * 2, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {
        // Clearing the container first stops a repeated onStart call from adding a second copy of
        // every row.
        requireView().findViewById<LinearLayoutCompat>(R.id.menu_container).removeAllViews()
        menus.forEachIndexed { index, item ->
            requireView().findViewById<LinearLayoutCompat>(R.id.menu_container)
                .addView(buildItemView(index,item))
        }
    }

    private fun buildItemView(index: Int,menu: String): View {
        val tv = AppCompatTextView(requireActivity(),null, R.style.BaseAppTheme).apply {
            text = menu
            textSize = 18F
            gravity = Gravity.CENTER
            isClickable = true
            setBackgroundResource(R.drawable.bg_press)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dp2px(requireContext(),48f))
            // The tag holds the row's position in menus. clickListener reads it back to know which
            // entry was tapped.
            tag = index
        }
        tv.setOnClickListener(clickListener)

        return tv
    }

    /**
     * One listener serves every row. It casts the tag back to Int, calls the listener with that
     * index and menus[index], then closes the dialog. For example, a tap on the second row reports
     * index 1 and the second string.
     */
    private val clickListener = View.OnClickListener {
        val index = it.tag as Int
        mListener?.onItemClick(index,menus[index])
        dismissAllowingStateLoss()
    }

    interface OnItemClickListener{
        fun onItemClick(index:Int,value:String)
    }
}
