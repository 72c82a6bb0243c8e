/*
 * Story category record that can also act as an ad placeholder.
 */
package com.garviria.english_grammar.data.model

import androidx.room.ColumnInfo

/**
 * Room fills count from the sort column, not from a count column.
 */
data class StoryTypeModel(
    val id: Int?,
    val name: String?,
    val image: String?,
    @ColumnInfo(name = "sort")
    val count: Int?,
    var isAd: Boolean? = false
) {
    /**
     * Ad placeholder with all data fields null.
     */
    constructor(isAd: Boolean) : this(
        null,
        null,
        null,
        null,
        isAd
    )
}
