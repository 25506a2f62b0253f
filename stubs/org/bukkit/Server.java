// Stand-in for the Minecraft server: also its one world, plugin manager, scheduler and console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

import org.bukkit.command.Command;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final List<LivingEntity> entities = new ArrayList<>();
    public final Map<String, Command> commands = new HashMap<>();
    public final JavaPlugin plugin;
    private final List<Listener> listeners = new ArrayList<>();
    // The tick each task runs next, and its period.
    public final Map<Consumer<BukkitTask>, long[]> tasks = new HashMap<>();
    private long time;

    public interface BukkitTask {
        void cancel();
    }

    public Server() throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new Command());
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public Server getWorld() {
        return this;
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, while Bukkit records it as the owner of the listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Every method marked with EventHandler whose parameter accepts the event is called, in no set
     * order, unlike Bukkit, which orders handlers by their priority.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void runTaskTimer(JavaPlugin plugin, Consumer<BukkitTask> task, long delay, long period) {
        tasks.put(task, new long[] {time + delay, period});
    }

    public void tick(int ticks) {
        for (; ticks > 0; ticks--, time++) {
            new HashMap<>(tasks).forEach((task, next) -> {
                if (next[0] == time) {
                    next[0] += next[1];
                    task.accept(() -> tasks.remove(task));
                }
            });
        }
    }

    public LivingEntity spawnEntity(Location location, EntityType type) {
        if (type == EntityType.PLAYER) throw new IllegalArgumentException();
        LivingEntity entity = new LivingEntity(type.name(), location);
        entities.add(entity);
        return entity;
    }

    public Player join(String name) {
        Player player = new Player(name);
        entities.add(player);
        return player;
    }

    /** The console: prints the world 20 ticks after each line. */
    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        Map<String, Player> players = new HashMap<>();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().split(" ", 2);
            Player player = players.computeIfAbsent(words[0], server::join);
            String action = words[1];
            if (action.startsWith("/")) {
                player.performCommand(action.substring(1));
            } else if (action.startsWith("move ")) {
                Scanner place = new Scanner(action.substring(5));
                player.location = new Location(place.nextDouble(), place.nextDouble(), place.nextDouble());
            } else if (action.equals("quit")) {
                server.callEvent(new PlayerQuitEvent(player));
                player.remove();
            } else if (action.equals("die")) {
                server.callEvent(new PlayerDeathEvent(player));
            }
            server.tick(20);
            server.entities.forEach(System.out::println);
        }
        server.plugin.onDisable();
        server.entities.forEach(System.out::println);
    }
}
