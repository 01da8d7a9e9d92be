package walk;

import java.io.File;

/**
 * Visits a directory tree: told when a directory is entered and left, and of each file in it.
 */
public interface FileVisitor {
    void enterDirectory(File directory);

    void visitFile(File file);

    void leaveDirectory(File directory);
}
