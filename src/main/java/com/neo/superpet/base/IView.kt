/*
 * Callbacks a view exposes so a presenter can show or hide loading and display error and message
 * text.
 */
package com.neo.superpet.base

interface IView {
    /**
     * 显示默认loading
     */
    fun showLoading()

    /**
     *  隐藏loading
     */
    fun hideLoading()

    /**
     * 显示网络的错误信息
     */
    fun showError(errorMsg: String)

    /**
     * 显示toast信息
     */
    fun showDefaultMsg(msg: String)

    /**
     * 显示toast信息
     */
    fun showMsg(msg: String)


}
