/*
 * Opens a bulk edit; the block form commits through use on close.
 */
@file:JvmName("AppSharedPreferenceKt")

package com.bravalin.utils.appconfigs

inline fun <T : AppSharedPreference> T.bulk() = apply { bulkStart() }

inline fun <T : AppSharedPreference> T.bulk(block: T.() -> Unit) = bulk().use(block)
