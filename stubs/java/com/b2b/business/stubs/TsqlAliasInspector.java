package com.b2b.business.stubs;

import java.util.regex.Pattern;

import org.hibernate.resource.jdbc.spi.StatementInspector;

/**
 * Stand-in help for the H2 database: T-SQL names columns with string literals (AS 'NAME'), which H2
 * refuses. Each such alias is turned into a quoted identifier (AS "NAME") before the statement is sent.
 */
public class TsqlAliasInspector implements StatementInspector {

	private static final Pattern LITERAL_ALIAS = Pattern.compile("(?i)\\bAS\\s+'([^']*)'");

	@Override
	public String inspect(String sql) {
		return LITERAL_ALIAS.matcher(sql).replaceAll("AS \"$1\"");
	}

}
