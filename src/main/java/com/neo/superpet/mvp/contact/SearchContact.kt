/*
 * Builds on CommonContact instead of the base interfaces. The model gains a knowledge search that
 * takes an Android Context, the presenter gains doSearch on text, and View adds nothing.
 */
package com.neo.superpet.mvp.contact

import android.content.Context

import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.KnowledgeListBody

import io.reactivex.rxjava3.core.Observable

interface SearchContact {

    interface Model : CommonContact.Model {

        fun doSearchKnowledge(context: Context): Observable<HttpResult<KnowledgeListBody>>

    }

    interface Presenter : CommonContact.Presenter<View> {

        fun doSearch(content: String)

    }

    interface View : CommonContact.View

}
