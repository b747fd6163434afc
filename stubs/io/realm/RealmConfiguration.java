/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * A configuration names an in-memory store (default "default.realm") and carries the schema version
 * and the migration. Two configurations with the same name share one store. There is no file,
 * encryption, module list, in-memory flag, deleteRealmIfMigrationNeeded or initial data.
 */
package io.realm;

/**
 * No equals or hashCode here, unlike Realm's RealmConfiguration, so two configurations compare by
 * identity.
 */
public class RealmConfiguration {
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public String getRealmFileName() {
        return name;
    }

    /**
     * Shorter than Realm's toString, which lists many more settings.
     */
    @Override
    public String toString() {
        return "RealmConfiguration(" + name + ", schemaVersion " + schemaVersion + ")";
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion = 0;
        private RealmMigration migration;

        /** Like Realm's, it throws IllegalStateException when Realm.init(Context) has not run yet. */
        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
