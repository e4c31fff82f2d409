/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package mobi.ixtevan.raylibrary;

class App_ComponentTreeDeps {
}
