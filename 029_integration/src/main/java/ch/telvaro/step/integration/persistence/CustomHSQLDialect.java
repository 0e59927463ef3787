package ch.telvaro.step.integration.persistence;

import java.sql.Types;

import org.hibernate.dialect.HSQLDialect;

/**
 * HSQL dialect with custom column types
 */
public class CustomHSQLDialect extends HSQLDialect {

    public CustomHSQLDialect() {
        super();
        // map Types for blob for Hibernate and especially Usertype
        this.registerColumnType(Types.VARBINARY, "longvarbinary");
        this.registerColumnType(Types.VARCHAR, "longvarchar");
        this.registerColumnType(Types.BINARY, "longvarbinary");
        this.registerColumnType(Types.BLOB, "longvarbinary");
        this.registerColumnType(Types.CLOB, "longvarchar");
        this.registerColumnType(Types.VARCHAR, "varchar($l)");
    }

}
