// Stand-in for the game client's start, which can't be had here: loads SquireMiner the way the
// client does, plays a scene file's lines against the stand-in world and renders the overlays.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.mining.SquireMiner;
import gg.normetro.mining.SquireMinerConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.WallObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.api.events.WallObjectDespawned;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

public class SceneHost {
    public final Client client = new Client();
    public final EventBus eventBus = new EventBus();
    public final ConfigManager configManager = new ConfigManager();
    public final OverlayManager overlayManager = new OverlayManager();
    public final SquireMiner plugin = new SquireMiner();
    public final Injector injector;

    /** Creates the plug-in in a child injector with it installed as a module, starts and registers it. */
    public SceneHost() throws Exception {
        Static.setClient(client);
        Injector parent = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
        });
        injector = parent.createChildInjector(binder -> {
            binder.bind(SquireMiner.class).toInstance(plugin);
            binder.install(plugin);
        });
        ((Plugin) plugin).startUp();
        eventBus.register(plugin);
        System.out.println("started " + SquireMiner.class.getAnnotation(PluginDescriptor.class).name());
    }

    /** Plays scene lines, one command each; # starts a comment. */
    public void play(String... lines) {
        for (String line : lines) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            switch (words[0]) {
                case "config":
                    // Setting a value here posts no ConfigChanged event, unlike the client's
                    // config manager, which posts one so plug-ins can react to the change.
                    configManager.setConfiguration(SquireMinerConfig.class.getAnnotation(ConfigGroup.class).value(), words[1], words[2]);
                    break;
                case "player":
                    client.localPlayer.setWorldLocation(tile(words, 1));
                    break;
                case "animation":
                    client.localPlayer.setAnimation(Integer.parseInt(words[1]));
                    eventBus.post(new AnimationChanged(client.localPlayer));
                    break;
                case "moving":
                    client.localPlayer.setMoving(Boolean.parseBoolean(words[1]));
                    break;
                case "other":
                    client.players.add(new Player(tile(words, 1), Integer.parseInt(words[4])));
                    break;
                case "object":
                    // Objects and walls added here post no GameObjectSpawned or WallObjectSpawned
                    // event, unlike the client, which posts a spawn event for each object that
                    // appears in the scene.
                    client.objects.add(new GameObject(Integer.parseInt(words[1]), rest(line, 5), tile(words, 2)));
                    break;
                case "wall":
                    client.objects.add(new WallObject(Integer.parseInt(words[1]), rest(line, 5), tile(words, 2)));
                    break;
                case "npc":
                    client.npcs.add(new NPC(Integer.parseInt(words[1]), rest(line, 5), tile(words, 2)));
                    break;
                case "item":
                    for (int i = 0; i < Integer.parseInt(words[2]); i++) {
                        client.inventory.add(new Item(Integer.parseInt(words[1]), rest(line, 3)));
                    }
                    eventBus.post(new ItemContainerChanged(InventoryID.INVENTORY.getId()));
                    break;
                case "equip":
                    client.equipment.add(Integer.parseInt(words[1]));
                    break;
                case "varbit":
                    client.varbits.put(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    break;
                case "region":
                    client.mapRegions = Arrays.stream(words).skip(1).mapToInt(Integer::parseInt).toArray();
                    break;
                case "spec":
                    client.specEnergy = Integer.parseInt(words[1]);
                    break;
                case "run":
                    client.runEnergy = Integer.parseInt(words[1]);
                    client.runEnabled = words[2].equals("on");
                    break;
                case "open":
                    open(words[1]);
                    break;
                case "stock":
                    client.stock.put(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    break;
                case "spell":
                    client.spells.add(words[1]);
                    break;
                case "chat":
                    eventBus.post(new ChatMessage(ChatMessageType.valueOf(words[1]), rest(line, 2)));
                    break;
                case "despawn":
                    despawn(tile(words, 1));
                    break;
                case "tick":
                    // Ticks happen only on tick lines, each posting GameTick at once, whereas the
                    // client posts GameTick once per 600 ms game tick.
                    for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                        client.tickCount++;
                        eventBus.post(new GameTick());
                        System.out.println("tick " + client.tickCount + ": " + plugin.getManager().getCurrentTask());
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown scene command: " + line);
            }
        }
    }

    private void open(String what) {
        switch (what) {
            case "bank": client.bankOpen = true; break;
            case "shop": client.shopOpen = true; break;
            case "depositbox": client.depositBoxOpen = true; break;
            case "production": client.productionOpen = true; break;
            case "dialog": client.dialogOpen = true; break;
            default: throw new IllegalArgumentException("nothing to open called " + what);
        }
    }

    private void despawn(WorldPoint tile) {
        TileObject object = client.objects.stream().filter(o -> o.getWorldLocation().equals(tile)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no object at " + tile));
        client.objects.remove(object);
        eventBus.post(object instanceof WallObject ? new WallObjectDespawned((WallObject) object)
                : new GameObjectDespawned((GameObject) object));
    }

    private static WorldPoint tile(String[] words, int from) {
        return new WorldPoint(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private static String rest(String line, int words) {
        return line.trim().split("\\s+", words + 1)[words];
    }

    /** Renders every overlay, one below the other, to the PNG and prints the text that each drew. */
    public void render(Path png) throws IOException {
        BufferedImage image = new BufferedImage(300, 240, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // Overlays are stacked top to bottom in the order they were added, 4 pixels apart, with
        // their OverlayPosition ignored, whereas the client uses that position to place each
        // overlay.
        for (Overlay overlay : overlayManager.getOverlays()) {
            try {
                Dimension size = overlay.render(graphics);
                graphics.translate(0, size.height + 4);
                if (overlay instanceof OverlayPanel) {
                    System.out.println("overlay: " + ((OverlayPanel) overlay).getPanelComponent().getDrawn());
                }
            } catch (RuntimeException e) {
                System.out.println("overlay " + overlay.getClass().getSimpleName() + " threw " + e);
            }
        }
        graphics.dispose();
        ImageIO.write(image, "png", png.toFile());
        System.out.println("overlay written to " + png);
    }

    public void stop() throws Exception {
        ((Plugin) plugin).shutDown();
        eventBus.unregister(plugin);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        SceneHost host = new SceneHost();
        host.play(Files.readAllLines(Path.of(args[0])).toArray(new String[0]));
        host.render(Path.of(args[1]));
        host.stop();
    }
}
