package app.common;

/** The settings client's scheduler; the settings controller keeps it, nothing in the tree reads from it. */
public class Scheduler {
}
