/*
 * Adds no members, so every view, model and presenter method comes from CommonContact.
 */
package com.neo.superpet.mvp.contact

interface KnowledgeListContact {
    interface View : CommonContact.View
    interface Model : CommonContact.Model
    interface Presenter : CommonContact.Presenter<View>
}
