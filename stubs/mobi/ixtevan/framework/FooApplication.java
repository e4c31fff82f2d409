// Stand-in for the maker's framework library (mobi.ixtevan.framework), which no registry serves:
// only the member the app reads and sets, the sandbox/debug switch.
package mobi.ixtevan.framework;

public class FooApplication {

    /** true sends requests to the sandbox server and marks them sandbox=1. */
    public static boolean DEBUG = false;
}
