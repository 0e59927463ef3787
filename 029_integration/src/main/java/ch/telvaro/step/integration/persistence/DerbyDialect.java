package ch.telvaro.step.integration.persistence;

import java.sql.Types;

import org.hibernate.dialect.DerbyTenSevenDialect;

/**
 * Derby dialect with custom column types
 */
public class DerbyDialect extends DerbyTenSevenDialect {

    public DerbyDialect() {
        super();
        // map Types for blob for Hibernate and especially Usertype
        this.registerColumnType(Types.BLOB, "blob");
        this.registerColumnType(Types.CLOB, "clob");
    }

}
