/*
 * Binds the choose-city model and view types to the shared base presenter and adds no members of
 * its own.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.mvp.contact.ChooseCityContact

class ChooseCityPresenter : BasePresenter<ChooseCityContact.Model, ChooseCityContact.View>(),
    ChooseCityContact.Presenter
