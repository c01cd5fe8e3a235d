/*
 * Contract for presenters that attach to, and detach from, a view.
 */
package com.neo.superpet.base

interface IPresenter<in V : IView> {

    fun attachView(mView : V)

    fun detachView()

}
