/*
 * Two extensions that either replace a BaseQuickAdapter's list or append a page, then update the
 * load-more state. The first judges end-of-data by comparing the page size with an expected size.
 * The second judges it only by a null or empty page. On append, both return early when load-more
 * has been disabled.
 */
package com.neo.superpet.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 以BaseRecyclerViewAdapterHelper的loadMoreModule为例 */
fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setNewOrAddData(
    isRefreshAllData: Boolean,
    expectedDataSize: Int,
    data: MutableList<T>?
) {
    if (data == null) {
        return
    }
    if (isRefreshAllData) {
        //重新设置整个列表的数据
        setNewInstance(data)
        loadMoreModule.checkDisableLoadMoreIfNotFullPage()
        //若数据量不足一页，则禁用加载更多
    } else {
        data.let {
            //向列表尾部添加新的数据
            addData(it)
        }
        //添加数据之后再判断是否还能够加载更多
        if (!loadMoreModule.isEnableLoadMore) {
            return
        }
    }

    //返回的数据不足预期的数量时，认为已全部加载完
    if (data.size < expectedDataSize) {
        // For example, with expectedDataSize 20, a page of 12 ends loading, while exactly 20 marks
        // the page complete so the next page can be requested.
        loadMoreModule.loadMoreEnd()
    } else {
        loadMoreModule.loadMoreComplete()
    }

}

/** 以BaseRecyclerViewAdapterHelper的loadMoreModule为例 */
fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setNewOrAddData(
    isSetNewData: Boolean,
    data: MutableList<T>?
) {

    if (isSetNewData) {
        //重新设置整个列表的数据
        setNewInstance(data)
        loadMoreModule.checkDisableLoadMoreIfNotFullPage()
        //若数据量不足一页，则禁用加载更多
    } else {
        data?.let {
            //向列表尾部添加新的数据
            addData(it)
        }

        //添加数据之后再判断是否还能够加载更多
        if (!loadMoreModule.isEnableLoadMore) {
            return
        }
    }

    //没有返回数据时，认为已全部加载完
    if (data.isNullOrEmpty()) {
        loadMoreModule.loadMoreEnd(false)
    } else {
        loadMoreModule.loadMoreComplete()
    }

}
