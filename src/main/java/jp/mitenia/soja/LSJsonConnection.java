/*
 * Holds the request parameter name and the JSON request shape, a single SQL string.
 */
package jp.mitenia.soja;

public interface LSJsonConnection {

	String REQUEST_PARAM_NAME = "q";

	class Request {

		public String sql;
	}

}
