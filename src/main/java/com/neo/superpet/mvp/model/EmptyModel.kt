/*
 * Adds no members to BaseModel and only satisfies EmptyContact.Model.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.mvp.contact.EmptyContact

class EmptyModel : BaseModel(), EmptyContact.Model
