package app.model;

/**
 * A crash report: the SDK version, app id, platform, installation and build it was made on, its session and its
 * native payload; each part is an immutable value class (in this package) made with its builder.
 */
public abstract class Record {
    public abstract String getLabel();

    public abstract String getTag();

    public abstract int getSize();

    public abstract String getOwner();

    public abstract String getPath();

    public abstract String getMime();

    public abstract Config getConfig();

    public abstract Blob getBlob();

    public abstract ItemBuilder toBuilder();

    public abstract static class ItemBuilder {
        public abstract Record build();
    }

    /** A report's session: who made it, when it started and ended, whether it crashed, and its events. */
    public abstract static class Config {
        public abstract String getName();

        public abstract String getRegion();

        public abstract long getTimeout();

        public abstract Long getLimit();

        public abstract boolean isEnabled();

        public abstract Mode getMode();

        public abstract Report.Section.Retry getRetry();

        public abstract Report.Section.Proxy getProxy();

        public abstract Cache getCache();

        public abstract Entries<Report.Section.Part> getRules();

        public abstract int getVersion();

        public abstract ConfigBuilder toBuilder();

        /** The app the session ran. */
        public abstract static class Mode {
        }

        /** The device the session ran on. */
        public abstract static class Cache {
        }

        public abstract static class ConfigBuilder {
            public abstract Config build();
        }
    }

    /** A report's native payload: its files and the organization they belong to. */
    public abstract static class Blob {
        public abstract Entries<BlobData> getEntries();

        public abstract String getTitle();

        /** A file of the payload: its name and contents. */
        public abstract static class BlobData {
            public abstract String getName();

            public abstract byte[] getData();

            public abstract static class BlobBuilder {
                public abstract BlobData build();
            }
        }
    }

    /** A custom key and its value. */
    public abstract static class Token {
        public abstract String getKey();

        public abstract String getSecret();
    }

    /** Why an app's process ended: its id, name, reason and importance, its memory, when, and its trace. */
    public abstract static class Stats {
        public abstract int getCode();

        public abstract String getHost();

        public abstract int getPort();

        public abstract int getRetries();

        public abstract long getStartTime();

        public abstract long getEndTime();

        public abstract long getBytes();

        public abstract String getError();

        public abstract static class StatsBuilder {
            public abstract Stats build();
        }
    }
}
