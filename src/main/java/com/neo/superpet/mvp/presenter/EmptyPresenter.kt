/*
 * Binds the empty contact's model and view types with no presenter logic.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.mvp.contact.EmptyContact

class EmptyPresenter : BasePresenter<EmptyContact.Model, EmptyContact.View>(), EmptyContact.Presenter
