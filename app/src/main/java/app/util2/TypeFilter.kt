/*
 * True if any product has the given period; false for an empty list.
 */
package app.util2

import app.model.SubscriptionProduct
import app.model.enums.SubscriptionPeriod

fun List<SubscriptionProduct>.containsType(type: SubscriptionPeriod): Boolean =
    any { it.type == type }
