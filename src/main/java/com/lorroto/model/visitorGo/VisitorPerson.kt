/*
 * Title and name pair with no JSON key annotations, unlike Visitor.
 */
package com.lorroto.model.visitorGo

data class VisitorPerson(val title:VisitorTitleEnum, val name:String)
