/*
 * Hibernate dialect for SQL Server 2016 that registers the type names longvarbinary for VARBINARY
 * and BINARY columns and longvarchar for VARCHAR columns.
 */
package ch.telvaro.step.integration.persistence;

import java.sql.Types;

import org.hibernate.dialect.SQLServer2016Dialect;

public class CustomMSSQLDialect extends SQLServer2016Dialect {

    public CustomMSSQLDialect() {
        super();
        this.registerColumnType(Types.VARBINARY, "longvarbinary");
        this.registerColumnType(Types.VARCHAR, "longvarchar");
        this.registerColumnType(Types.BINARY, "longvarbinary");
    }

}
