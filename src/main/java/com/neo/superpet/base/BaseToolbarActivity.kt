/*
 * Gives MVP activities a shared toolbar screen. attachLayoutRes supplies the common layout, and
 * initView inflates the subclass's own layout into its content container, installs the toolbar as
 * the action bar with a back arrow, and blanks the title. The public helpers then reshape the
 * toolbar at runtime into a plain title, a centred title, a search box, or an avatar with a label,
 * and they can reveal the floating button or the right icon. Each helper looks its views up by id
 * in the shared layout, so it only works after initView has run. The centred title and the search
 * box each hide the other.
 */
package com.neo.superpet.base

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.glide.GlideUtils

abstract class BaseToolbarActivity<V : IView, P : IPresenter<in V>> : BaseMvpActivity<V, P>() {
    override fun initView() {
        super.initView()
        setLightStatBar(true, false)
        // A zero resource id means the subclass has no content of its own; otherwise, passing the
        // container as root attaches the inflated views directly into it.
        if (getContentView() != 0){
            LayoutInflater.from(this)
                .inflate(getContentView(), findViewById<FrameLayout>(R.id.public_content_container))
        }
        setSupportActionBar(findViewById(R.id.public_toolbar))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<Toolbar>(R.id.public_toolbar).setNavigationIcon(R.drawable.ic_back)
        // The arrow's click goes through onBackPressed, so a subclass that overrides it also
        // controls this button.
        findViewById<Toolbar>(R.id.public_toolbar).setNavigationOnClickListener { onBackPressed() }

        // Clearing the default title keeps the toolbar blank until setTitle or
        // setToolBarCenterTitle is called.
        supportActionBar?.title = ""

    }

    protected fun setTitle(title: String) {
        // Turns the action bar title back on, which initView left empty, so the text set on the
        // toolbar becomes visible.
        supportActionBar?.setDisplayShowTitleEnabled(true)
        findViewById<Toolbar>(R.id.public_toolbar).title = title
    }

    abstract fun getContentView(): Int

    fun setToolBarCenterTitle(title: String) {
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<AppCompatTextView>(R.id.public_toolbar_center_title).text = title
        findViewById<AppCompatTextView>(R.id.public_toolbar_center_title).visibility =
            View.VISIBLE
        findViewById<LinearLayoutCompat>(R.id.public_toolbar_search_box).visibility = View.GONE
    }

    fun setToolbarSearch(hint: String, showBack: Boolean) {
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        // Removes the back arrow set in initView so the search box has the toolbar to itself; the
        // right text then takes over as the way back.
        findViewById<Toolbar>(R.id.public_toolbar).navigationIcon = null
        findViewById<AppCompatEditText>(R.id.public_toolbar_edit_view).hint = hint
        findViewById<LinearLayoutCompat>(R.id.public_toolbar_search_box).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.public_toolbar_center_title).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.public_toolbar_right_text).setOnClickListener {
            onBackPressed()
        }
    }

    fun setCenterAvatar(title: String?, imagePath: String?) {
        findViewById<LinearLayout>(R.id.public_toolbar_center_avatar_box).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.public_toolbar_center_avatar_label).text = title ?: ""
        // A null path is still passed to GlideUtils, with the paw mipmap given for both fallback
        // image arguments.
        GlideUtils.loadImageView(
            imagePath,
            R.mipmap.ic_pet_foot,
            R.mipmap.ic_pet_foot,
            findViewById<ShapeableImageView>(R.id.public_toolbar_center_avatar)
        )
    }

    /**
     * setFab and setRightIcon each show their view, make it clickable and bind the image and
     * listener; a caller that omits drawableRes gets the default icon.
     */
    fun setFab(drawableRes: Int = R.mipmap.ic_weigh_log_edit, listener: View.OnClickListener) {
        findViewById<FloatingActionButton>(R.id.fab).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(R.id.fab).isClickable = true
        findViewById<FloatingActionButton>(R.id.fab).setImageResource(drawableRes)
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(listener)
    }

    fun setRightIcon(drawableRes: Int = R.mipmap.ic_log, listener: View.OnClickListener) {
        findViewById<AppCompatImageView>(R.id.public_title_right_icon).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.public_title_right_icon).isClickable = true
        findViewById<AppCompatImageView>(R.id.public_title_right_icon).setImageResource(drawableRes)
        findViewById<AppCompatImageView>(R.id.public_title_right_icon).setOnClickListener(listener)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.base_toolbar_activity_layout
    }
}
