package gg.normetro.mining;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.client.plugins.SceneHost;

import org.junit.jupiter.api.BeforeEach;

// Loads the plug-in in the stand-in host, as the start command does
public abstract class SceneTest {
    /**
     * A new host for each test, so no world state carries over between tests.
     */
    protected SceneHost host;

    @BeforeEach
    void start() throws Exception {
        host = new SceneHost();
    }

    // The action text is left out where it comes from a hidden string
    protected void assertActed(String action) {
        // Matches on a prefix because quoted action text may follow.
        assertTrue(host.client.actions.stream().anyMatch(a -> a.startsWith(action)),
                () -> "no " + action + " in " + host.client.actions);
    }

    /**
     * Only valid after at least one action has been recorded.
     */
    protected String lastAction() {
        return host.client.actions.get(host.client.actions.size() - 1);
    }
}
