package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerLeashEntityEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for a Minecraft server: enables the plug-in that plugin.yml names, then plays the server's part
// from console lines (see the README). Chickens spawn at x = 16, 32, ...; players join at x = -16, -32, ...
public final class StandInServer {

    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }
    };
    public final JavaPlugin plugin;
    private int spawned;

    public StandInServer() throws ReflectiveOperationException {
        Bukkit.server = this;
        HandlerList.unregisterAll();
        PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
        this.plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        // Only onEnable is called, while Bukkit calls onLoad on a plug-in before enabling it.
        this.plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%n");
        StandInServer server = new StandInServer();
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = reader.readLine();
        } while (server.run(line == null ? "stop" : line));
    }

    // Runs one console line; false once the server stopped
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].startsWith("/")) {
                this.command(this.console, words);
            } else if (words.length > 1 && words[1].startsWith("/")) {
                this.command(this.player(words[0]), Arrays.copyOfRange(words, 1, words.length));
            } else {
                return this.act(words);
            }
        } catch (RuntimeException exception) {
            say("cannot run \"" + line + "\": " + exception);
        }
        return true;
    }

    private boolean act(String[] words) {
        switch (words[0]) {
            case "join":
                boolean op = Arrays.asList(words).indexOf("op") > 1;
                GameMode gameMode = Arrays.asList(words).indexOf("creative") > 1 ? GameMode.CREATIVE : GameMode.SURVIVAL;
                int food = words.length > 2 && words[words.length - 1].matches("\\d+") ? Integer.parseInt(words[words.length - 1]) : 20;
                Player player = new Player(words[1], new Location(this.world("world"), -16 * (this.players.size() + 1), 64, 0), op, gameMode, food);
                this.players.put(words[1].toLowerCase(), player);
                this.call(new PlayerJoinEvent(player));
                break;
            case "spawn":
                World world = this.world(words.length > 1 ? words[1] : "world");
                say(world.spawnEntity(new Location(world, 16 * ++this.spawned, 64, 0), EntityType.CHICKEN));
                break;
            case "kill":
                LivingEntity entity = (LivingEntity) this.entity(words[1]);
                // Every death offers exactly one CHICKEN, one FEATHER and 1 exp, while a real
                // chicken drops 0 to 2 feathers and 1 to 3 exp.
                EntityDeathEvent death = new EntityDeathEvent(entity, new ArrayList<>(Arrays.asList(new ItemStack(Material.CHICKEN), new ItemStack(Material.FEATHER))), 1);
                this.call(death);
                entity.remove();
                death.getDrops().forEach(drop -> entity.getWorld().dropItemNaturally(entity.getLocation(), drop));
                say(entity + " died, " + death.getDroppedExp() + " exp");
                break;
            case "lay":
                Entity chicken = this.entity(words[1]);
                chicken.getWorld().dropItemNaturally(chicken.getLocation(), new ItemStack(Material.EGG));
                break;
            case "pickup":
                for (World each : this.worlds.values()) {
                    for (Entity item : new ArrayList<>(each.getEntities())) {
                        if (!(item instanceof Item)) continue;
                        this.player(words[1]).getInventory().addItem(((Item) item).getItemStack());
                        item.remove();
                    }
                }
                break;
            case "eat":
                PlayerItemConsumeEvent consume = new PlayerItemConsumeEvent(this.player(words[1]), this.slot(words).clone());
                this.call(consume);
                if (!consume.isCancelled()) this.take(words);
                break;
            case "use":
                Location at = this.player(words[1]).getLocation();
                Block block = new Block(at.getWorld(), (int) Math.floor(at.getX()), (int) Math.floor(at.getY()) - 1, (int) Math.floor(at.getZ()));
                Action action = words.length > 3 ? Action.valueOf(words[3]) : Action.RIGHT_CLICK_BLOCK;
                PlayerInteractEvent interact = new PlayerInteractEvent(this.player(words[1]), action, this.slot(words), block);
                this.call(interact);
                this.player(words[1]).getInventory().getContents().removeIf(stack -> stack.getAmount() <= 0);
                say("interaction " + (interact.isCancelled() ? "cancelled" : "not cancelled"));
                break;
            case "smelt":
                ItemStack source = this.slot(words).clone();
                source.setAmount(1);
                if (source.getType() != Material.CHICKEN) throw new IllegalArgumentException("the furnace only smelts CHICKEN");
                FurnaceSmeltEvent smelt = new FurnaceSmeltEvent(source, new ItemStack(Material.COOKED_CHICKEN));
                this.call(smelt);
                if (smelt.isCancelled()) break;
                this.take(words);
                this.player(words[1]).getInventory().addItem(smelt.getResult());
                break;
            case "leash":
                PlayerLeashEntityEvent leash = new PlayerLeashEntityEvent(this.entity(words[2]), this.player(words[1]));
                this.call(leash);
                say("leash " + (leash.isCancelled() ? "cancelled" : "put on"));
                break;
            case "list":
                this.worlds.values().forEach(each -> each.getEntities().forEach(StandInServer::say));
                break;
            case "inv":
                List<ItemStack> contents = this.player(words[1]).getInventory().getContents();
                for (int slot = 0; slot < contents.size(); slot++) say(slot + ": " + contents.get(slot));
                say("food " + this.player(words[1]).getFoodLevel());
                break;
            case "stop":
                this.plugin.onDisable();
                say("stopped");
                return false;
            default:
                say("unknown line: " + String.join(" ", words));
        }
        return true;
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        Command command = this.plugin.getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        // The command's permission is not tested, and a false result is not answered with the
        // usage text, unlike Bukkit's PluginCommand, which does both.
        command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
    }

    private void call(Event event) {
        Bukkit.getPluginManager().callEvent(event);
    }

    private World world(String name) {
        return this.worlds.computeIfAbsent(name, World::new);
    }

    private Player player(String name) {
        Player player = this.players.get(name.toLowerCase());
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private Entity entity(String id) {
        return this.worlds.values().stream().flatMap(world -> world.getEntities().stream())
                .filter(entity -> entity.getEntityId() == Integer.parseInt(id)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entity " + id));
    }

    // words: <action> <player> <slot>
    private ItemStack slot(String[] words) {
        return this.player(words[1]).getInventory().getContents().get(Integer.parseInt(words[2]));
    }

    private void take(String[] words) {
        ItemStack stack = this.slot(words);
        stack.setAmount(stack.getAmount() - 1);
        if (stack.getAmount() == 0) this.player(words[1]).getInventory().getContents().remove(stack);
    }

    private static void say(Object message) {
        System.out.println("[server] " + message);
    }

}
