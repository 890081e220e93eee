/*
 * Adds an OkHttpClient builder extension that returns the same builder unchanged.
 */
package app.util

import android.content.Context
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.applyContext(context: Context): OkHttpClient.Builder = this
