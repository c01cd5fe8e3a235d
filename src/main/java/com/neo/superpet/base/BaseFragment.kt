package com.neo.superpet.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.cxz.multipleview.MultipleStatusView
import com.neo.superpet.R
import com.neo.superpet.event.NetworkChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment base: inflates attachLayoutRes, calls initView on the new view and lazyLoad the first
 * time the fragment is resumed with that view (in a ViewPager2 only the shown page is resumed).
 * It is registered with EventBus while its view exists.
 */
abstract class BaseFragment : Fragment() {

    /** The view's R.id.multiple_status_view, null when the layout has none. */
    protected var mLayoutStatusView: MultipleStatusView? = null

    private var hasLoadData = false

    @LayoutRes
    abstract fun attachLayoutRes(): Int

    abstract fun initView(view: View)

    /** Loads the data, once per view, when the fragment is first shown. */
    abstract fun lazyLoad()

    open fun useEventBus(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(attachLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mLayoutStatusView = view.findViewById(R.id.multiple_status_view)
        initView(view)
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoadData) {
            hasLoadData = true
            lazyLoad()
        }
    }

    /**
     * Loads again when the network comes back, so a page that failed offline fills in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        if (event.isConnected && hasLoadData && view != null) {
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
        mLayoutStatusView = null
        hasLoadData = false
    }
}
