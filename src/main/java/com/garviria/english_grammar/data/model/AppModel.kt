/*
 * Nullable app record whose JSON adapter Moshi generates at compile time.
 */
package com.garviria.english_grammar.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppModel(
    val id: String?,
    val name: String?,
    val image: String?,
    val sub: String?
)
