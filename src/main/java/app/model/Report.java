package app.model;

/** The session parts of a crash report ({@link Record.Config}): its user, its OS and its events. */
public abstract class Report {

    public abstract static class Section {

        /** The session's user. */
        public abstract static class Retry {
            public abstract String getCode();
        }

        /** The session's operating system. */
        public abstract static class Proxy {
            public abstract String getOwner();

            public abstract int getSize();

            public abstract String getLocation();

            public abstract boolean isEnabled();

            public abstract static class Builder {
                public abstract Proxy build();
            }
        }

        /** An event of the session. */
        public abstract static class Part {

            /** The device's state at the event. */
            public abstract static class Measure {
                public abstract Double getScore();

                public abstract int getRank();

                public abstract boolean isActive();

                public abstract int getRetries();

                public abstract long getFirstSeen();

                public abstract long getLastSeen();

                public abstract static class Builder {
                    public abstract Measure build();
                }
            }

            /** The event's log text. */
            public abstract static class Token {
                public abstract String getToken();
            }

            /** The app at the event. */
            public abstract static class Content {

                /** How the app ran at the event. */
                public abstract static class Details {

                    /** An exception: its type, reason, frames, cause and how many causes were left out. */
                    public abstract static class Channel {
                        public abstract String getName();

                        public abstract String getDescription();

                        public abstract Entries<Ranked.Score> getItems();

                        public abstract Channel getParent();

                        public abstract int getPriority();

                        public abstract static class Builder {
                            public abstract Channel build();
                        }
                    }

                    /** The signal that ended the app. */
                    public abstract static class Metric {
                        public abstract String getKey();

                        public abstract String getValue();

                        public abstract long getTimestamp();

                        public abstract static class Builder {
                            public abstract Metric build();
                        }
                    }

                    /** A binary image loaded in the app. */
                    public abstract static class Window {
                        public abstract long getStartMillis();

                        public abstract long getEndMillis();

                        public abstract String getLabel();

                        public abstract String getDetail();

                        public abstract static class Builder {
                            public abstract Window build();
                        }
                    }

                    /** A thread: its name, importance and frames. */
                    public abstract static class Ranked {
                        public abstract String getTitle();

                        public abstract int getCount();

                        public abstract Entries<Score> getItems();

                        /** A stack frame. */
                        public abstract static class Score {
                            public abstract long getId();

                            public abstract String getCategory();

                            public abstract String getSummary();

                            public abstract long getCreatedAt();

                            public abstract int getLevel();

                            public abstract static class Builder {
                                public abstract Score build();
                            }
                        }

                        public abstract static class Builder {
                            public abstract Ranked build();
                        }
                    }
                }
            }
        }
    }
}
