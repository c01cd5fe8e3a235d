/*
 * Lets MVP activities build their screen from a view binding: initView stores the binding from
 * initViewBinding and shows its root before the base setup runs, while attachLayoutRes returns 0
 * instead of a layout.
 */
package com.neo.superpet.base

import androidx.viewbinding.ViewBinding

abstract class BaseVBActivity<VB : ViewBinding, V : IView, P : IPresenter<in V>> :
    BaseMvpActivity<V, P>() {
    protected lateinit var mBinding: VB

    override fun attachLayoutRes(): Int {
        return 0
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(initViewBinding().root)
    }


    override fun initView() {
        mBinding = initViewBinding()
        setContentView(mBinding.root)
        super.initView()

    }

    abstract fun initViewBinding(): VB

}
