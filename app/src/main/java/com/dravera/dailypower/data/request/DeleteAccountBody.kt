/*
 * Request body holding a single password string, with data-class value equality.
 */
package com.dravera.dailypower.data.request

data class DeleteAccountBody(val password: String)
