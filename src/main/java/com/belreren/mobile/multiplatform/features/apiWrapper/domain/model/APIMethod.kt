/*
 * The four request methods that APIRequestUseCase hands on to the repository.
 */
package com.belreren.mobile.multiplatform.features.apiWrapper.domain.model

enum class APIMethod {
    GET, POST, PUT, DELETE
}
