package com.lorroto.service

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter for strings that reads a JSON null (or a missing reader) as an empty string.
 */
class StringAdapter : TypeAdapter<String>() {

    override fun write(writer: JsonWriter?, value: String?) {
        writer?.value(value)
    }

    override fun read(reader: JsonReader?): String {
        return when {
            reader == null -> ""
            reader.peek() == JsonToken.NULL -> {
                // The null token has to be consumed so the reader moves past it; returning without
                // that leaves the stream stuck on null.
                reader.nextNull()
                ""
            }
            else -> reader.nextString()
        }
    }

}
