/*
 * Request body carrying only a name string, with data-class value equality.
 */
package com.dravera.dailypower.data.request

data class MissionUpdateBody(val name: String)
