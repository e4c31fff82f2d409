/*
 * Fetches the bound Json from Koin on every invoke, using the component's scope when it has one
 * and the root scope otherwise. The parameters arrive as a function that returns a
 * ParametersHolder. They are handed to get without being called, so Koin, not this class, decides
 * when to build them.
 */
package com.belreren.mobile.multiplatform.features.community.shared.data.source

import kotlinx.serialization.json.Json
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class JsonResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Json {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Json {
        // A component with its own scope resolves from that scope, so scoped overrides apply; any
        // other component falls back to the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else component.getKoin().scopeRegistry.rootScope
        // The qualifier and the lazily built parameters are passed through unchanged, so each call
        // resolves again instead of caching a Json instance.
        return scope.get(Json::class, qualifier, parameters)
    }
}
