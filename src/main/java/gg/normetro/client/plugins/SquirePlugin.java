/*
 * Base for plug-ins made of tasks. On startUp, each class that tasks() lists is built by the
 * injector and added to the shared TaskManager. A task is also put on the event bus when its
 * descriptor asks for that, and then onStart runs. Each game tick runs one manager cycle. shutDown
 * runs these steps in reverse: onStop first, then every task leaves the bus, then the manager is
 * cleared.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.plugins.fw.TaskManager;

import lombok.Getter;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
    @Inject
    private Injector injector;

    @Inject
    private EventBus eventBus;

    // Exists from construction, since overlays take it while the plug-in is still being injected
    @Getter
    private final TaskManager manager = new TaskManager();

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract Class<?>[] tasks();

    @Override
    protected void startUp() {
        for (Class<?> type : tasks()) {
            // Each listed class must extend Task and carry @TaskDescriptor. Otherwise the cast
            // fails, or the annotation lookup gives null and register() throws.
            Task task = (Task) injector.getInstance(type);
            manager.add(task);
            if (task.getClass().getAnnotation(TaskDescriptor.class).register()) {
                eventBus.register(task);
            }
        }
        onStart();
    }

    @Override
    protected void shutDown() {
        onStop();
        for (Task task : manager.getTasks()) {
            eventBus.unregister(task);
        }
        manager.clear();
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        manager.run();
    }
}
