package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is needed because the manager and plug-in read this through getAnnotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDescriptor {
    /**
     * Becomes the manager's current task when this task is the first to act in a cycle.
     */
    String name();

    // Tasks with a higher priority run first
    int priority() default 0;

    // A blocking task that acts ends the cycle
    boolean blocking() default false;

    // Registers the task on the event bus for its @Subscribe handlers
    boolean register() default false;
}
