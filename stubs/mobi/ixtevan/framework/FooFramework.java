// Stand-in for the maker's framework library (mobi.ixtevan.framework), which no registry serves:
// the marker interface that MockFooFramework implements (it calls no member of it).
package mobi.ixtevan.framework;

public interface FooFramework {
}
