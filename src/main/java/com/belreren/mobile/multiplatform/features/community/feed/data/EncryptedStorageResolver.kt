/*
 * Gives callers a function that fetches EncryptedStorage from Koin on demand, choosing the scope
 * at call time. Repeated calls return whatever that scope yields for the type, so the Koin
 * definition decides whether callers share one instance.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data

import com.belreren.mobile.multiplatform.shared.data.source.local.encrypted.EncryptedStorage
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Lazily resolves [EncryptedStorage] from the component's scope, or the root scope otherwise. */
class EncryptedStorageResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> EncryptedStorage {
    /**
     * Resolved on each call from the component's scope if it has one, otherwise from the root
     * scope, using the stored qualifier and parameters.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): EncryptedStorage {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            // scopeRegistry is marked internal to Koin, which is why invoke opts in to
            // KoinInternalApi.
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(EncryptedStorage::class, qualifier, parameters)
    }
}
