/*
 * Hibernate dialect for Derby that, in its constructor, registers plain blob and clob as the DDL
 * column types for the JDBC BLOB and CLOB codes.
 */
package ch.telvaro.step.shared.persistence;

import java.sql.Types;

import org.hibernate.dialect.DerbyTenSevenDialect;

public class DerbyDialect extends DerbyTenSevenDialect {
    public DerbyDialect() {
        super();
        this.registerColumnType(Types.BLOB, "blob");
        this.registerColumnType(Types.CLOB, "clob");
    }
}
