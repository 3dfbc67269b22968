package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

/**
 * Runs the plug-in's tasks, one cycle per game tick, and remembers which task acted.
 */
public class TaskManager {
    // Ordered by priority, highest first; ties keep the order they were added in
    @Getter
    private final List<Task> tasks = new ArrayList<>();
    @Getter
    private String currentTask;
    private int sleepTicks;

    public void add(Task task) {
        // The back link lets Task.sleep reach this manager.
        task.manager = this;
        tasks.add(task);
        // List.sort is stable and reversed() keeps equal priorities equal. Priorities 0, 5, 5, 3
        // added in that order run as 5, 5, 3, 0, with the two fives in add order.
        tasks.sort(Comparator.comparingInt((Task t) -> descriptor(t).priority()).reversed());
    }

    public void clear() {
        tasks.clear();
    }

    /**
     * The last call in a cycle wins. The cycle itself goes on after a task sleeps.
     */
    void sleep(int ticks) {
        sleepTicks = ticks;
    }

    // Runs one cycle on a game tick, unless a task's sleep is still pausing the loop
    public void run() {
        // sleep(2) skips the next two ticks, and the loop runs on the third. Zero or a negative
        // value skips nothing.
        if (sleepTicks > 0) {
            sleepTicks--;
            return;
        }
        // Holds the first task that acted, not the blocking one that ended the cycle.
        String acted = null;
        for (Task task : tasks) {
            if (!task.run()) {
                continue;
            }
            TaskDescriptor descriptor = descriptor(task);
            if (acted == null) {
                acted = descriptor.name();
            }
            if (descriptor.blocking()) {
                break;
            }
        }
        // A cycle in which nothing acted keeps the previous name. The name is null until some task
        // acts.
        if (acted != null) {
            currentTask = acted;
        }
    }

    private static TaskDescriptor descriptor(Task task) {
        return task.getClass().getAnnotation(TaskDescriptor.class);
    }
}
