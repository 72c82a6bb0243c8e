/*
 * Lesson record that can also act as an ad placeholder.
 */
package com.garviria.english_grammar.data.model

data class LessonModel(
    val id: Int?,
    val title: String?,
    val content: String?,
    val type: String?,
    val favourite: Int?,
    var isAd: Boolean? = false
) {
    /**
     * Ad placeholder: every data field is null and only isAd is set.
     */
    constructor(isAd: Boolean) : this(
        null,
        null,
        null,
        null,
        null,
        isAd
    )
}
