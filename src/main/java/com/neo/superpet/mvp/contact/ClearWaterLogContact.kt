/*
 * Reuses CommonContact unchanged; each nested interface only extends its CommonContact
 * counterpart.
 */
package com.neo.superpet.mvp.contact

interface ClearWaterLogContact {
    interface View : CommonContact.View
    interface Presenter : CommonContact.Presenter<View>
    interface Model : CommonContact.Model
}
