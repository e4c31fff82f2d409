/*
 * Looks up CommunityApiServices through Koin each time the function is called, so whoever holds
 * this resolver never keeps an old instance. The lookup uses the component's own scope when it is
 * a KoinScopeComponent and the root scope otherwise. The qualifier and parameters are fixed at
 * construction.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data

import com.belreren.mobile.multiplatform.features.community.shared.data.source.CommunityApiServices
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Lazily resolves [CommunityApiServices] from the component's scope, or the root scope otherwise. */
class CommunityApiServicesResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CommunityApiServices {
    /**
     * Resolution runs on every invoke, so a scope component gets its own scope's binding and any
     * other component falls back to the root scope.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CommunityApiServices {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Construction does no lookup, so a missing definition shows up only here, when invoke
        // runs.
        return scope.get(CommunityApiServices::class, qualifier, parameters)
    }
}
