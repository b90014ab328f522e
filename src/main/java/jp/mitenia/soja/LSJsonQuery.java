/*
 * Gson parses the JSON text into a Request, then DbUtils runs its SQL and each row becomes a
 * column-to-value map, serialised back as a JSON array.
 */
package jp.mitenia.soja;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.MapListHandler;

import com.google.gson.Gson;

public class LSJsonQuery {

	protected LSJsonConnection.Request request;

	public LSJsonQuery(String json) {
		request = new Gson().fromJson(json, LSJsonConnection.Request.class);
	}

	public LSJsonConnection.Request getRequest() {
		return request;
	}

	public String execute(Connection connection) throws SQLException {
		// The connection passed in is closed here, whether the query succeeds or throws.
		try (Connection c = connection) {
			return new Gson().toJson(new QueryRunner().query(c, request.sql, new MapListHandler()));
		}
	}

}
