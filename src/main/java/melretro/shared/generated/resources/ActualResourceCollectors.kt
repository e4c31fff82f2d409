/*
 * Holds one name-keyed map per kind of resource: drawables, strings, string arrays, plurals and
 * fonts. Each map is exposed read-only through an extension property on Res. Each map is created
 * empty on first access, and nothing in this code fills it.
 */
package melretro.shared.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is mutable but private, so only code in this file can add entries, while readers see it
 * through a plain Map type.
 */
private val allDrawableResourcesDelegate: Lazy<MutableMap<String, DrawableResource>> = lazy { mutableMapOf() }
private val allStringResourcesDelegate: Lazy<MutableMap<String, StringResource>> = lazy { mutableMapOf() }
private val allStringArrayResourcesDelegate: Lazy<MutableMap<String, StringArrayResource>> = lazy { mutableMapOf() }
private val allPluralStringResourcesDelegate: Lazy<MutableMap<String, PluralStringResource>> = lazy { mutableMapOf() }
private val allFontResourcesDelegate: Lazy<MutableMap<String, FontResource>> = lazy { mutableMapOf() }

/**
 * Delegating to a Lazy reads its value on every access, so each read returns the same map instance
 * with its current contents.
 */
val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
