package gg.normetro.client.plugins.fw;

/**
 * A task can sleep only after TaskManager.add has set manager; before that, manager is null.
 */
public abstract class Task {
    TaskManager manager;

    // True when the task acted this cycle
    public abstract boolean run();

    // Pauses the task loop for the given number of game ticks, without blocking the thread
    protected void sleep(int ticks) {
        // The call replaces any pending sleep rather than adding to it.
        manager.sleep(ticks);
    }
}
