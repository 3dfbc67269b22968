// Stand-in for the client's plug-in API, which can't be had here: a plug-in is a Guice module,
// so the client can install it and bind its @Provides methods, and is started and shut down.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    @Override
    public void configure(Binder binder) {
    }

    protected void startUp() throws Exception {
    }

    protected void shutDown() throws Exception {
    }
}
