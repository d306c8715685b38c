/*
 * Immutable pairing of a phone number and a user name.
 */
package com.lorroto.model

data class Account (
    val phone: String,
    val userName: String
)
