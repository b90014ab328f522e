/*
 * Points soja.url at in-memory H2, queries two VALUES rows, and checks the output is
 * [{"X":1},{"X":2}].
 */
package jp.mitenia.soja;

public class LSJsonQueryServletTest {

	public void testQuery() throws Exception {
		System.setProperty("soja.url", "jdbc:h2:mem:");
		LSJsonQuery query = new LSJsonQuery("{sql:'SELECT X FROM (VALUES 1, 2) T(X)'}");
		assert query.execute(new LSJsonQueryServlet().getConnection(query.getRequest())).equals("[{\"X\":1},{\"X\":2}]");
	}

}
