package gg.normetro.mining.tasks.motherlode;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.model.Activity;
import gg.normetro.mining.tracker.Motherlode;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

public
abstract class MotherlodeTask
        extends Task
{
    protected final SquireMinerConfig config;
    protected final Motherlode motherlode;
    protected final SquireMiner plugin;
    private static int[] constants;

    @Override
    public boolean run() {
        if (isNotSame(this.config.activity(), Activity.MOTHERLODE_MINE)) {
            return MotherlodeTask.constants[0] != 0;
        }
        if (isZero(this.motherlode.inside() ? 1 : 0)) {
            return MotherlodeTask.constants[0] != 0;
        }
        return this.execute();
    }

    public abstract boolean execute();

    protected TileObject getHopper() {
        final int[] hopperIds = new int[MotherlodeTask.constants[1]];
        hopperIds[MotherlodeTask.constants[0]] = MotherlodeTask.constants[2];
        return TileObjects.getNearest(hopperIds);
    }

    protected TileObject getNearestVein() {
        return this.motherlode.getNearestVein(this.config.mlmArea());
    }

    static {
        initConstants();
    }

    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }

    @Inject
    public MotherlodeTask(SquireMinerConfig config, SquireMiner plugin, Motherlode motherlode) {
        this.config = config;
        this.plugin = plugin;
        this.motherlode = motherlode;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initConstants() {
        (MotherlodeTask.constants = new int[3])[0] = ((0x45 ^ 0x5e) & ~(0x18 ^ 3));
        MotherlodeTask.constants[1] = " ".length();
        // Object id of the hopper
        MotherlodeTask.constants[2] = -(~0x2898 & 0x2e9a) & (~0xc0 & 0x6ef3);
    }
}
