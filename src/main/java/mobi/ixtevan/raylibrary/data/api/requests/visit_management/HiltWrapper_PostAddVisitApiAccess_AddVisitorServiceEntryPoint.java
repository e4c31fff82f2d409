package mobi.ixtevan.raylibrary.data.api.requests.visit_management;

/**
 * Hilt uses this to expose the add-visit request's AddVisitorService entry point.
 */
public interface HiltWrapper_PostAddVisitApiAccess_AddVisitorServiceEntryPoint extends PostAddVisitApiAccess.AddVisitorServiceEntryPoint {
}
