/*
 * Serves requests on /query by building an LSJsonQuery from one request parameter, running it on a
 * JDBC connection opened from the soja.url system property, and writing the returned text to the
 * response. Any failure is wrapped in a ServletException.
 */
package jp.mitenia.soja;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.mitenia.sql.exception.LSSQLException;

@WebServlet("/query")
public class LSJsonQueryServlet extends HttpServlet {

	protected String characterEncoding = "UTF-8";

	@Override
	public void init(ServletConfig servletConfig) throws ServletException {

	}

	/**
	 * Supplies the connection for the given request.
	 */
	protected Connection getConnection(LSJsonConnection.Request queryRequest) throws LSSQLException {
		try {
			// Opens a new connection on each call and ignores the request argument.
			return DriverManager.getConnection(System.getProperty("soja.url"));
		} catch (Exception e) {
			throw new LSSQLException(e);
		}
	}

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException {

		// Both encodings must be set before parameters are read and before getWriter is called, or
		// they have no effect.
		req.setCharacterEncoding(characterEncoding);
		res.setCharacterEncoding(characterEncoding);
		PrintWriter pw = res.getWriter();
		try {
			LSJsonQuery query = new LSJsonQuery(req.getParameter(LSJsonConnection.REQUEST_PARAM_NAME));
			pw.write(query.execute(this.getConnection(query.getRequest())));
		} catch (Exception e) {
			throw new ServletException(e);
		} finally {
			// Runs on failure too, so the writer is closed on every path.
			pw.flush();
			pw.close();
		}
    }

}
