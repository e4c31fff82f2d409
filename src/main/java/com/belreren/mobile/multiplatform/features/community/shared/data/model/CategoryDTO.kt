/*
 * A serializable category holding items of type T. When items is absent it defaults to an empty
 * list.
 */
package com.belreren.mobile.multiplatform.features.community.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
open class CategoryDTO<T>(
    open val id: Int,
    open val title: String,
    val items: List<T> = listOf(),
)
