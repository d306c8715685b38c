/*
 * Backs Kotlin delegated properties with Android SharedPreferences. A subclass delegates fields to
 * PreferenceProperty, which builds each key from the SaveKey annotation or the property name,
 * wrapped in savePrefix and saveSuffix. Reads load once and then cache the value. Writes store
 * Int, Long, Float, Boolean and String natively and any other type as Gson JSON. Between bulkStart
 * and close, writes share one editor and are committed together; otherwise each write commits by
 * itself.
 */
package com.bravalin.utils.appconfigs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.io.Closeable
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaType

abstract class AppSharedPreference(
    context: Context
) : Closeable {
    companion object {
        val TAG = "AppSharedPreference"

    }

    /**
     * Defaults to the runtime subclass name, so a subclass UserPrefs uses the file "UserPrefs".
     */
    open val sharedPrefName: String get() = javaClass.simpleName
    open val sharedPrefMode: Int get() = Context.MODE_PRIVATE

    open val savePrefix: String get() = ""
    open val saveSuffix: String get() = ""

    /**
     * Evaluated in the base constructor, so overrides of sharedPrefName and sharedPrefMode run
     * before subclass fields are initialized.
     */
    open val preferences: SharedPreferences = context.getSharedPreferences(sharedPrefName, sharedPrefMode)
    val gson by lazy { Gson() }

    /**
     * Non-null only between bulkStart and close; setValue uses this to decide whether to commit
     * itself.
     */
    protected var transactionEditor: SharedPreferences.Editor? = null

    fun bulkStart() : AppSharedPreference {
        transactionEditor = preferences.edit()
        return this
    }

    /**
     * Does nothing without a prior bulkStart; clearing the editor restores per-write commits.
     */
    override fun close() {
        transactionEditor?.commit()
        transactionEditor = null
    }

    @Target(AnnotationTarget.PROPERTY)
    annotation class SaveKey(val key: String)

    /**
     * value holds the default until the first read or write, after which valueInited makes
     * getValue skip storage.
     */
    open class PreferenceProperty<T>(private var value: T) {
        protected var valueInited = false
        protected fun getKey(thisRef: AppSharedPreference, property: KProperty<*>) =
            (property.annotations.filterIsInstance<SaveKey>()
                .firstOrNull()
                ?.key ?: property.name)
                .trim()
                .let { "${thisRef.savePrefix}${it}${thisRef.saveSuffix}" }

        // Writes go to the open bulk editor if any, otherwise they are committed immediately
        open operator fun setValue(thisRef: AppSharedPreference, property: KProperty<*>, value: T) {
            // Checked before the fallback below, which always yields an editor.
            val inTransaction = thisRef.transactionEditor != null
            val transactionEditor = thisRef.transactionEditor ?: thisRef.preferences.edit()
            val key = getKey(thisRef, property)
            this.value = value
            valueInited = true
            // A nullable Int? maps to java.lang.Integer rather than the primitive, so it falls
            // through to the Gson branch.
            when (property.returnType.javaType) {
                Int::class.javaPrimitiveType -> transactionEditor.putInt(key, value as Int)
                Long::class.javaPrimitiveType -> transactionEditor.putLong(key, value as Long)
                Float::class.javaPrimitiveType -> transactionEditor.putFloat(key, value as Float)
                Boolean::class.javaPrimitiveType ->
                    transactionEditor.putBoolean(key, value as Boolean)

                String::class.java -> transactionEditor.putString(key, value as String)
                else -> transactionEditor.putString(key, thisRef.gson.toJson(value))
            }
            // Only an editor created here is committed; a bulk editor waits for close.
            if (!inTransaction) transactionEditor.commit()
        }

        @Suppress("UNCHECKED_CAST")
        open operator fun getValue(thisRef: AppSharedPreference, property: KProperty<*>): T {
            if (!valueInited) {
                val preferences = thisRef.preferences
                val key = getKey(thisRef, property)
                val value = when (property.returnType.javaType) {
                    Int::class.javaPrimitiveType -> {
                        preferences.getInt(key, value as Int)
                    }
                    Long::class.javaPrimitiveType -> {
                        preferences.getLong(key, value as Long)
                    }
                    Float::class.javaPrimitiveType -> {
                        preferences.getFloat(key, value as Float)
                    }

                    Boolean::class.javaPrimitiveType -> {
                        preferences.getBoolean(key, value as Boolean)
                    }
                    String::class.java -> {
                        // A stored or default null becomes "" unless the property type is
                        // nullable.
                        val nullable = property.returnType.isMarkedNullable
                        preferences.getString(key, value as String?)
                            ?: if (nullable) null else ""
                    }
                    else -> {
                        // The default is serialized as the fallback, so a missing key deserializes
                        // back to the default.
                        preferences
                            .getString(key, thisRef.gson.toJson(value))
                            .let { thisRef.gson.fromJson<T>(it, property.returnType.javaType) }
                    }
                }
                this.value = value as T
                valueInited = true
            }
            return value
        }
    }
}
