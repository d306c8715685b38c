package com.lorroto.model.visitorGo

data class Visitor (val Title: VisitorTitleEnum,
                    val Name: String)
