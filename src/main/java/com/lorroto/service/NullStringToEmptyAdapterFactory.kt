package com.lorroto.service

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Reads every JSON null where a String is expected as an empty string, through [StringAdapter].
 */
class NullStringToEmptyAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return if (type.rawType == String::class.java) StringAdapter() as TypeAdapter<T> else null
    }
}
