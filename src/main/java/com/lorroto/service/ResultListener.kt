/*
 * Async callback contract: onError's payload may be null, and onStartFetching does nothing unless
 * overridden.
 */
package com.lorroto.service

interface ResultListener<T> {
    fun onSuccess(response: T)
    fun onError(response: T? = null)

    fun onStartFetching() { }
}
