/*
 * Groups empty Model, View and Presenter contracts for email login on top of the common contracts.
 */
package com.neo.superpet.mvp.contact

interface EmailLoginContact {

    interface Model : CommonContact.Model {

    }

    interface View : CommonContact.View {

    }

    interface Presenter : CommonContact.Presenter<View> {

    }
}
