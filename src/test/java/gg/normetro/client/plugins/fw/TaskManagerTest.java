/*
 * Checks one TaskManager cycle on tasks that log their names as they run and act only when told
 * to. Tasks run by priority, with ties in add order. A blocking task that acts ends the cycle. The
 * current task is named after the first task that acts and keeps that name through a cycle where
 * nothing acts.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TaskManagerTest {
    private final List<String> ran = new ArrayList<>();
    private final TaskManager manager = new TaskManager();

    /**
     * Each run appends the descriptor name to ran and returns acts, which stays false until the
     * test sets it.
     */
    private abstract class Recorded extends Task {
        boolean acts;

        @Override
        public boolean run() {
            ran.add(getClass().getAnnotation(TaskDescriptor.class).name());
            return acts;
        }
    }

    @TaskDescriptor(name = "low")
    private class Low extends Recorded {
    }

    @TaskDescriptor(name = "tie", priority = 5)
    private class Tie extends Recorded {
    }

    @TaskDescriptor(name = "high", priority = 5)
    private class High extends Recorded {
    }

    @TaskDescriptor(name = "blocking", priority = 3, blocking = true)
    private class Blocking extends Recorded {
    }

    @Test
    void runsByPriorityThenAddOrderAndStopsAtABlockingTaskThatActs() {
        Low low = new Low();
        Tie tie = new Tie();
        Blocking blocking = new Blocking();
        manager.add(low);
        manager.add(tie);
        manager.add(new High());
        manager.add(blocking);

        manager.run();
        // Tie and High share priority 5 and keep their add order. Blocking has priority 3 but did
        // not act, so Low still ran.
        assertEquals(List.of("tie", "high", "blocking", "low"), ran);
        // No task acted, so no current task has been set yet.
        assertNull(manager.getCurrentTask());

        tie.acts = true;
        blocking.acts = true;
        ran.clear();
        manager.run();
        // Tie acts first and so names the cycle. Blocking acts and is blocking, so Low is never
        // reached.
        assertEquals(List.of("tie", "high", "blocking"), ran);
        assertEquals("tie", manager.getCurrentTask());

        tie.acts = false;
        blocking.acts = false;
        manager.run();
        // Nothing acted in this cycle, so the name from the last cycle stays.
        assertEquals("tie", manager.getCurrentTask());
    }
}
