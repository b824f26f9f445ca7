/*
 * Lists the licensable Quark features, each enum constant paired with a readable label, grouped by
 * comments into product areas. The constants serve as FeatureV3 keys in the license matrices and
 * availability maps elsewhere in this package. getFullName combines the constant name and its
 * label for messages and printing.
 */
package io.zennenex.msl3.quark;

import io.zennenex.msl3.FeatureV3;

/**
 * Constant names are what getFullName prints first, so renaming a constant changes every message
 * built from it, while the label in parentheses only changes the bracketed part.
 */
public enum QuarkFeatureV3 implements FeatureV3 {
    HIVEQL("HiveQL"),
    ANSI_SQL2003("ANSI SQL2003"),
    JDBC_ODBC("JDBC/ODBC Connectors"),
    METASTORE_HA("Metastore HA"),
    GUARDIAN("Guardian"),
    DATA_DICTIONARY("Data Dictionary"),
    STARGATE("Stargate Database Federation"),
    METADATA("Metadata Management"),
    WINDRUNNER("Windrunner"),
    MAT_VIEW("Materialized View"),
    MBO("Materialization Based Optimization"),
    FURION("Furion scheduler"),
    CBO("Cost Based Optimizer"),
    ADVANCED_CBO("Advanced Cost Based Optimizer"),
    INCEPTOR_SERVER_LB("Quark Server Load Balance"),
    INCEPTOR_SERVER_HA("Quark Server High Availability"),
    DATA_AUDIT("Data Audit"),
    ORACLE_PLSQL("Oracle PL/SQL"),
    DB2_SQLPL("DB2 SQL/PL"),
    TD_SQL("TD SQL"),
    DB_LINK("DB-Link"),
    INCEPTOR_SCHEDULER("Inceptor Scheduler (SLA)"),

    // argodb
    ARGODB_BASE("ArgoDB Basic"),
    ARGODB_DWDM("ArgoDB Data Warehouse and Data Mart"),
    ARGODB_REALTIME("ArgoDB High Performance Realtime"),
    ARGODB_BACKUP_RESTORE("ArgoDB backup and restore."),
    ARGODB_DYNAMIC_DESENSITIZATION("ArgoDB Dynamic desensitization"),
    ARGODB_SQL_AUDIT_BLOCKING("ArgoDB sql audit blocking"),
    ARGODB_CCR("ArgoDB ccr function"),

    //slipstream
    ONLINE_QUERY("Online Query"),
    HIGH_PERFORMANCE_ANALYSIS("High Performance Analysis"),
    SLIPSTREAM_REAL_TIME("Slipstream Near Real-time ETL"),
    SLIPSTREAM_MANAGEABILITY("Streaming Application Manageability"),
    SLIPSTREAM_PREDICTION("Real-time Prediction"),
    SLIPSTREAM_ANALYTICS("Real-time Analytics"),

    // hyperbase
    HYPERBASE_TABLE_READ("Hyperbase table read"),
    HYPERBASE_TABLE_DDL_INSERT("Hyperbase table ddl and insert"),
    HYPERBASE_TABLE_UD("Hyperbase table update or delete"),

    // search
    SEARCH_TABLE_READ("Search table read"),
    SEARCH_TABLE_DDL_INSERT("Search table ddl and insert"),
    SEARCH_TABLE_UD("Search table update or delete"),

    // scope
    SCOPE_TABLE_READ("Scope table read"),
    SCOPE_TABLE_DDL_INSERT("Scope table ddl and insert"),
    SCOPE_TABLE_UD("Scope table update or delete"),

    // torc
    TORC_TABLE_READ("TORC table read"),
    TORC_TABLE_DDL_INSERT("TORC table ddl and insert"),
    TORC_TABLE_UD("TORC table update or delete"),

    // Argodb
    ARGODB_TABLE_READ("ArgoDB table read"),
    ARGODB_TABLE_DDL_INSERT("ArgoDB table ddl and insert"),
    ARGODB_TABLE_UD("ArgoDB table update or delete"),

    // Argodb of slipstream
    ARGODB_SLIPSTREAM_READ("ArgoDB table read in Slipstream"),
    ARGODB_SLIPSTREAM_DDL_INSERT("ArgoDB table ddl and insert in Slipstream"),
    ARGODB_SLIPSTREAM_IUD("ArgoDB table insert update or delete in Slipstream"),

    // hdfs normal table(csv, orc, parquet)
    TEXT_TABLE("Text table use"),
    CSV_TABLE("Csv table use"),
    ORC_TABLE("Orc table use"),
    PARQUET_TABLE("Parquet table use"),

    // argodb functional point
    ARGODB_INDEX("ArgoDB Index"),
    ARGODB_WIDE_FORMAT("ArgoDB Wide Format"),
    ARGODB_PERF_ROWKEY("ArgoDB Performance RowKey Table use"),
    ARGODB_ROW_FORMAT("ArgoDB Row Format Table use"),
    ARGODB_MEMORY_REAL_TIME_TABLE("ArgoDB Memory Real Time Table use"),
    ARGODB_NO_RATE_LIMIT("ArgoDB table writing without rate-limit."),
    ARGODB_INCREMENT_READ("ArgoDB Increment Read"),


    // timelyre
    TIMELYRE_DDL("TimeLyre TABLE DDL"),
    TIMELYRE_EXTERNAL_DDL("TimeLyre External Table DDL"),
    TIMELYRE_HDF5_DDL("TIMELYRE HDF5 DDL"),
    TIMELYRE_READ("TimeLyre Read"),
    TIMELYRE_EXPORT_DATA("Export TimeLyre Data"),
    TIMELYRE_HDF5_READ("TIMELYRE HDF5 Read"),
    TIMELYRE_WRITE("TimeLyre Write"),
    TIMELYRE_STANDARD_UDF("TimeLyre Standard UDF"),
    TIMELYRE_PROFESSIONAL_UDF("TimeLyre Professional UDF"),
    TIMELYRE_PYTHON_BASIC_API("TimeLyre Python Basic API"),
    TIMELYRE_PYTHON_DATAFRAME_API("TimeLyre Python Dataframe API"),

    /**
     * The lone semicolon ends the constant list, so a new feature can be added as one more line
     * ending in a comma above it without touching the previous line.
     */
    ;

    /**
     * Human-readable label given in the constant's declaration; nothing else reads it except
     * getFullName.
     */
    private String name;

    /**
     * Enum constructors are implicitly private, so labels can only be set in the constant list
     * above.
     */
    QuarkFeatureV3(String name) {
        this.name = name;
    }

    /**
     * Uses toString, which for this enum is not overridden and so returns the constant name; for
     * example DB_LINK gives "DB_LINK[DB-Link]" and MBO gives "MBO[Materialization Based
     * Optimization]".
     */
    @Override
    public String getFullName() {
        return this.toString() + "[" + this.name + "]";
    }
}
