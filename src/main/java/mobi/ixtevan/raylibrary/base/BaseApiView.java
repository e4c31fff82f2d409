package mobi.ixtevan.raylibrary.base;

/**
 * Marks the View side of an MVP contract whose presenter loads data from the API.
 */
public interface BaseApiView {
}
