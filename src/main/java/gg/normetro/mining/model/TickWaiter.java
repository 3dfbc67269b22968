package gg.normetro.mining.model;

import com.google.inject.Inject;

import gg.normetro.mining.SquireMinerConfig;

public class TickWaiter {
    private final SquireMinerConfig config;

    @Inject
    public TickWaiter(SquireMinerConfig config) {
        this.config = config;
    }

    public boolean isWaiting(final Object obj, int tick) {
        return false;
    }
}
