package app.entity;

/** A comic source as the app lists it: its title and its type (the source id). */
public class SourceConfig {
    public String title;
    public int type;

    public SourceConfig(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
