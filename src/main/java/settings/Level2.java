package settings;

// The level a request was tagged with: none, or one of two set levels.
public enum Level2 {
    NONE,
    LEVEL_1,
    LEVEL_2
}
