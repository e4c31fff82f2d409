/*
 * Holds user preferences that kotlinx.serialization can encode, defaulting to English and no
 * domain location id.
 */
package com.belreren.mobile.multiplatform.features.authentication.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    val language: Language = Language.English,
    val domainLocationId: String? = null
) {
    @Serializable
    sealed class Language(val code: String) {

        @Serializable
        data object English : Language(code = "en")

        @Serializable
        data object French : Language(code = "fr")

        @Serializable
        data object Arabic : Language(code = "ar")

        @Serializable
        data object German : Language(code = "de")
    }
}
