// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// the parser of the login/register replies. The app only creates it and reads it through MockBaseHandler (the listener casts every
// parser to MockBaseHandler), so it adds nothing to it.
package mobi.ixtevan.http.handler;

import mobi.ixtevan.mockframework.MockBaseHandler;

public class UserHandler extends MockBaseHandler {
}
