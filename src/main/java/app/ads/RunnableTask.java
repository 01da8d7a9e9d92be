/*
 * Runnable that dismisses its PopupOverlay when run. The stored kind selects a switch branch, but
 * every kind stores the same overlay and calls dismiss on it.
 */
package app.ads;

public final class RunnableTask implements Runnable {
    public final PopupOverlay task;
    public final int kind;

    public RunnableTask(PopupOverlay task, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.task = task;
                return;
            default:
                this.task = task;
        }
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                task.dismiss();
                return;
            default: {
                task.dismiss();
            }
        }
    }
}
