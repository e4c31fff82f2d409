package com.belreren.mobile.multiplatform.shared.utils

/**
 * Two-way mapper between a data model [A] and a domain model [B]. Subclasses pass the direction(s)
 * they support; calling a direction that was not given throws [UnsupportedOperationException].
 */
open class BiMapper<A, B>(
    mapFrom: ((A) -> B)? = null,
    mapTo: ((B) -> A)? = null,
) {
    /**
     * Each direction is kept nullable, so a missing one fails only when it is called, not when the
     * mapper is built.
     */
    private val from = mapFrom
    private val to = mapTo

    fun mapFrom(item: A): B =
        (from ?: throw UnsupportedOperationException("${this::class.simpleName} maps only to the data model"))(item)

    fun mapTo(item: B): A =
        (to ?: throw UnsupportedOperationException("${this::class.simpleName} maps only to the domain model"))(item)

    /**
     * Keeps the order of [items].
     */
    fun mapFromList(items: List<A>): List<B> = items.map { mapFrom(it) }
}
