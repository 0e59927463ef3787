/*
 * Hibernate dialect for MySQL 8 that registers the type names longvarbinary for VARBINARY and
 * BINARY columns and longvarchar for VARCHAR.
 */
package ch.telvaro.step.integration.persistence;

import java.sql.Types;

import org.hibernate.dialect.MySQL8Dialect;

public class CustomMySQLDialect extends MySQL8Dialect {

    public CustomMySQLDialect() {
        super();
        this.registerColumnType(Types.VARBINARY, "longvarbinary");
        this.registerColumnType(Types.VARCHAR, "longvarchar");
        this.registerColumnType(Types.BINARY, "longvarbinary");
    }

}
