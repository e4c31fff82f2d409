package melretro.shared.generated.resources

/**
 * Accessor object of the shared module's Compose resources (what the Compose resources generator
 * writes as Res). The shared module holds no resources, so it has no members; the resource maps
 * in ActualResourceCollectors.kt hang off it.
 */
object Res
