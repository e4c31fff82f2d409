/*
 * Empty final class with no fields, methods or state.
 */
package mobi.ixtevan.raylibrary;

public final class AlBustanApp_ComponentTreeDeps {
}
