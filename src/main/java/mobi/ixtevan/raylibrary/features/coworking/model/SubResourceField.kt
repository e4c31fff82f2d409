/*
 * Carries a sub-resource with its optional time window and floor-plan data, which the
 * designated-spot row reads.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

data class SubResourceField(
    val startTime: String?,
    val endTime: String?,
    val subResourceItem: CoworkingSubResource,
    val floorPlanUrl: String?,
    val hasDynamicFloorPlan: Boolean?
)
