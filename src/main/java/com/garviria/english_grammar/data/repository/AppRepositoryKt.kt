package com.garviria.english_grammar.data.repository

import com.garviria.english_grammar.data.database.AppTable
import com.garviria.english_grammar.data.model.AppModel

fun List<AppModel>.asDatabase(): List<AppTable>{
    return map {
        // Throws on any entry with a null id, failing the whole conversion.
        AppTable(it.id!!,it.name,it.image,it.sub)
    }
}
