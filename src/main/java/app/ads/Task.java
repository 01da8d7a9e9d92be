package app.ads;

public interface Task {
    void run();
}
