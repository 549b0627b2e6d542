/*
 * Stand-in host: the program that would load the client and show the events it posts. It prints
 * each posted event on standard output (its class name and fields), deferred ones with a mark of
 * their own. Given the client, it also reads commands on standard input, one a line, each one call
 * the host makes on the client, and prints the answer (an exception of the call is printed too):
 *   item ID    getItemDefinition(ID)
 *   struct ID  getStructComposition(ID)
 *   param ID   getParamDefinition(ID)
 *   script ID ARGS...  createScriptEventBuilder(ID, ARGS).build().run(): ARGS are ints, longs
 *                      (digits ending in L) or strings; the client runs it on its next tick and
 *                      posts ScriptPostFired with what the script returned
 *   worldview  getTopLevelWorldView()
 *   players    getPlayers(): each player's id, world position, animation and frame, and spot
 *              animations (id and frame)
 *   graphics   getTopLevelWorldView().getGraphicsObjects(): each one's id, place, start and frame
 *   friendschat  getFriendsChatManager(): owner, name, ranks and each member's rank and world
 *   ignores    getIgnoreContainer(): each name with its previous name
 *   clan SLOT  getClanChannel(SLOT): its name and each member's rank and world
 *   clansettings SLOT  getClanSettings(SLOT)
 *   messages   getMessages(): each message (number, type, name, sender, text) by number
 *   offers     getGrandExchangeOffers(): each slot's state, item, price and amounts
 *   container ID  getItemContainers().get(ID): each slot's item and quantity
 *   worlds     getWorldList(): each world's number, host, activity, location and players
 *   worldmap   getWorldMap(): the area shown and the icon the last click on the map hit
 *   maparea X Y PLANE  getWorldMap().getAreaAt(X, Y, PLANE): the area holding the world tile, and
 *                      where on the map it is shown
 *   mapicon X Y  getWorldMap().getIconAt(X, Y): the icon drawn at the screen point
 *   textures   getTextureProvider(): the number of texture slots and the loaded percent
 *   texture ID getTextureProvider().load(ID): the pixels' count and hash (null without them)
 *   ambient    getAmbientSoundEffects(): each area's looping effect, plane and random effects
 * Deferred events are printed when the tick ends (at the next ClientTick).
 */
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import net.runelite.api.Client;
import net.runelite.api.FriendsChatManager;
import net.runelite.api.FriendsChatMember;
import net.runelite.api.GrandExchangeOffer;
import net.runelite.api.GraphicsObject;
import net.runelite.api.ItemComposition;
import net.runelite.api.ItemContainer;
import net.runelite.api.IterableHashTable;
import net.runelite.api.MessageNode;
import net.runelite.api.Nameable;
import net.runelite.api.NameableContainer;
import net.runelite.api.Node;
import net.runelite.api.ParamComposition;
import net.runelite.api.Player;
import net.runelite.api.ScriptEvent;
import net.runelite.api.StructComposition;
import net.runelite.api.TextureProvider;
import net.runelite.api.AmbientSoundEffect;
import net.runelite.api.World;
import net.runelite.api.WorldMapData;
import net.runelite.api.WorldView;
import net.runelite.api.clan.ClanChannel;
import net.runelite.api.clan.ClanChannelMember;
import net.runelite.api.hooks.Callbacks;
import net.runelite.api.worldmap.WorldMap;
import net.runelite.api.worldmap.WorldMapIcon;

public class EventPrinter implements Callbacks {
    private final Client client;

    /** Command name to its parse of the rest of the line, which gives the call to make. */
    private final Map<String, Function<String, Supplier<Object>>> commands = new HashMap<>();

    private final StringJoiner usage = new StringJoiner(" | ", "usage: ", "");

    /** Prints events only. */
    public EventPrinter() {
        client = null;
    }

    /** Prints events and answers commands on the client, read on a daemon thread. */
    public EventPrinter(Client client) {
        this.client = client;
        command("item ID", byId(client::getItemDefinition));
        command("struct ID", byId(client::getStructComposition));
        command("param ID", byId(client::getParamDefinition));
        command("script ID ARGS...", argument -> {
            String[] words = argument.split("\\s+");
            Object[] arguments = new Object[words.length];
            arguments[0] = Integer.parseInt(words[0]);
            for (int i = 1; i < words.length; i++)
                arguments[i] = words[i].matches("-?\\d+") ? (Object) Integer.valueOf(words[i])
                        : words[i].matches("-?\\d+L") ? (Object) Long.valueOf(words[i].substring(0, words[i].length() - 1)) : words[i];
            return () -> {
                ScriptEvent event = client.createScriptEventBuilder(arguments).build();
                event.run();
                return event;
            };
        });
        command("worldview", argument -> client::getTopLevelWorldView);
        command("players", argument -> client::getPlayers);
        command("graphics", argument -> () -> client.getTopLevelWorldView() == null ? null : new ArrayList<>(client.getTopLevelWorldView().getGraphicsObjects()));
        command("friendschat", argument -> client::getFriendsChatManager);
        command("ignores", argument -> client::getIgnoreContainer);
        command("clan SLOT", byId(client::getClanChannel));
        command("clansettings SLOT", byId(client::getClanSettings));
        command("messages", argument -> () -> {
            List<MessageNode> messages = new ArrayList<>();
            client.getMessages().forEach(messages::add);
            messages.sort(Comparator.comparingInt(MessageNode::getId));
            return messages;
        });
        command("offers", argument -> () -> Arrays.asList(client.getGrandExchangeOffers()));
        command("container ID", byId(id -> client.getItemContainers().get(id)));
        command("worlds", argument -> () -> client.getWorldList() == null ? null : Arrays.asList(client.getWorldList()));
        command("worldmap", argument -> client::getWorldMap);
        command("textures", argument -> client::getTextureProvider);
        command("texture ID", byId(id -> {
            int[] pixels = client.getTextureProvider() == null ? null : client.getTextureProvider().load(id);
            return pixels == null ? null : List.of("pixels=" + pixels.length, "hash=" + Integer.toHexString(Arrays.hashCode(pixels)));
        }));
        command("ambient", argument -> () -> {
            List<Object> areas = new ArrayList<>();
            client.getAmbientSoundEffects().forEach(areas::add);
            return areas;
        });
        command("maparea X Y PLANE", argument -> {
            int[] tile = Arrays.stream(argument.split(" ")).mapToInt(Integer::parseInt).toArray();
            return () -> {
                WorldMapData area = client.getWorldMap() == null ? null : client.getWorldMap().getAreaAt(tile[0], tile[1], tile[2]);
                return area == null ? null : Arrays.asList(area, area.getTilesAtPoint(tile[0], tile[1], tile[2]));
            };
        });
        command("mapicon X Y", argument -> {
            int[] point = Arrays.stream(argument.split(" ")).mapToInt(Integer::parseInt).toArray();
            return () -> client.getWorldMap() == null ? null : client.getWorldMap().getIconAt(point[0], point[1]);
        });
        Thread reader = new Thread(this::readCommands, "host commands");
        reader.setDaemon(true);
        reader.start();
    }

    /** Adds a command; its syntax starts with its name. */
    private void command(String syntax, Function<String, Supplier<Object>> parse) {
        commands.put(syntax.split(" ")[0], parse);
        usage.add(syntax);
    }

    /** A parse taking the rest of the line as one int id for the call. */
    private static Function<String, Supplier<Object>> byId(IntFunction<Object> call) {
        return argument -> {
            int id = Integer.parseInt(argument);
            return () -> call.apply(id);
        };
    }

    private void readCommands() {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try {
            for (String line; (line = in.readLine()) != null; )
                System.out.println(answer(line));
        } catch (IOException e) {
            System.out.println("commands: " + e);
        }
    }

    private String answer(String line) {
        String[] words = line.trim().split("\\s+", 2);
        Function<String, Supplier<Object>> parse = commands.get(words[0]);
        if (parse == null)
            return usage.toString();
        Supplier<Object> call;
        try {
            call = parse.apply(words.length > 1 ? words[1] : "");
        } catch (NumberFormatException e) {
            return usage.toString();
        }
        try {
            Object value = call.get();
            return "answer: " + (value == null ? "null" : value instanceof java.util.List<?> list ? list.stream().map(EventPrinter::show).toList() : name(value) + fields(value));
        } catch (RuntimeException e) {
            return "answer: " + e;
        }
    }

    /** ClientTick comes every tick: one in 50 (one a second) is printed, with the count so far. */
    private int ticks;

    private final List<Object> deferred = new ArrayList<>();

    @Override
    public void post(Object event) {
        if (event instanceof net.runelite.api.events.ClientTick) {
            deferred.forEach(late -> System.out.println("deferred event: " + late.getClass().getSimpleName() + fields(late)));
            deferred.clear();
            if (ticks++ % 50 == 0)
                System.out.println("event: ClientTick (" + ticks + " so far)");
            return;
        }
        System.out.println("event: " + event.getClass().getSimpleName() + fields(event));
    }

    @Override
    public void postDeferred(Object event) {
        deferred.add(event);
    }

    private static String name(Object value) {
        return value.getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(value));
    }

    /** A known host API type through its own methods, anything else by its declared fields. */
    private static String fields(Object value) {
        if (value instanceof ItemComposition item)
            return "{id=" + item.getId() + ", name=" + item.getName() + ", inventoryActions="
                    + Arrays.toString(item.getInventoryActions()) + ", groundActions="
                    + Arrays.toString(item.getGroundActions()) + '}';
        if (value instanceof StructComposition struct)
            return "{id=" + struct.getId() + ", params=" + params(struct.getParams()) + '}';
        if (value instanceof ParamComposition param)
            return param.isStringType() ? "{type=string, default=" + param.getStringValue() + '}'
                    : param.hasLongType() ? "{type=long, default=" + param.getLongValue() + '}'
                    : "{type=int, default=" + param.getIntValue() + '}';
        if (value instanceof WorldView view)
            return "{id=" + view.getId() + ", plane=" + view.getPlane() + ", baseX=" + view.getBaseX() + ", baseY="
                    + view.getBaseY() + ", size=" + view.getSizeX() + 'x' + view.getSizeY() + '}';
        if (value instanceof Player player)
            return "{id=" + player.getId() + ", location=(" + player.getWorldLocation().getX() + ", "
                    + player.getWorldLocation().getY() + ", " + player.getWorldLocation().getPlane() + "), animation=" + player.getAnimation()
                    + ", frame=" + player.getAnimationFrame() + ", spotanims=" + player.getSpotAnims().stream().map(spot -> spot.getId() + " frame " + spot.getFrame()).toList() + '}';
        if (value instanceof GraphicsObject object)
            return "{id=" + object.getId() + ", location=(" + object.getLocation().getX() + ", " + object.getLocation().getY() + "), level=" + object.getLevel()
                    + ", startCycle=" + object.getStartCycle() + ", frame=" + object.getAnimationFrame() + ", finished=" + object.finished() + '}';
        if (value instanceof FriendsChatManager chat)
            return "{owner=" + chat.getOwner() + ", name=" + chat.getName() + ", myRank=" + chat.getMyRank()
                    + ", kickRank=" + chat.getKickRank() + ", members=" + Arrays.stream(chat.getMembers()).map(EventPrinter::show).toList() + '}';
        if (value instanceof NameableContainer container)
            return "{count=" + container.getCount() + ", members=" + Arrays.stream(container.getMembers()).map(EventPrinter::show).toList() + '}';
        if (value instanceof ClanChannel channel)
            return "{name=" + channel.getName() + ", members=" + channel.getMembers().stream().map(EventPrinter::show).toList() + '}';
        if (value instanceof MessageNode message)
            return "{id=" + message.getId() + ", type=" + message.getType() + ", name=" + message.getName()
                    + ", sender=" + message.getSender() + ", text=" + message.getValue() + '}';
        if (value instanceof GrandExchangeOffer offer)
            return "{state=" + offer.getState() + ", itemId=" + offer.getItemId() + ", price=" + offer.getPrice() + ", totalQuantity="
                    + offer.getTotalQuantity() + ", quantitySold=" + offer.getQuantitySold() + ", spent=" + offer.getSpent() + '}';
        if (value instanceof ItemContainer container)
            return "{id=" + container.getId() + ", items=" + Arrays.stream(container.getItems()).map(item -> item.getId() + " x" + item.getQuantity()).toList() + '}';
        if (value instanceof World world)
            return "{id=" + world.getId() + ", address=" + world.getAddress() + ", activity=" + world.getActivity()
                    + ", location=" + world.getLocation() + ", players=" + world.getPlayerCount() + '}';
        if (value instanceof FriendsChatMember member)
            return "{name=" + member.getName() + ", rank=" + member.getRank() + ", world=" + member.getWorld() + '}';
        if (value instanceof ClanChannelMember member)
            return "{name=" + member.getName() + ", rank=" + member.getRank().getRank() + ", world=" + member.getWorld() + '}';
        if (value instanceof Nameable name)
            return "{name=" + name.getName() + ", previous=" + name.getPrevName() + '}';
        if (value instanceof WorldMapData area)
            return "{name=" + area.getName() + '}';
        if (value instanceof WorldMapIcon icon)
            return "{type=" + icon.getType() + ", coordinate=(" + icon.getCoordinate().getX() + ", " + icon.getCoordinate().getY() + ", "
                    + icon.getCoordinate().getPlane() + ")}";
        if (value instanceof TextureProvider textures)
            return "{textures=" + textures.getTextures().length + ", loadedPercent=" + textures.getLoadedPercent() + '}';
        if (value instanceof AmbientSoundEffect area)
            return "{soundEffectId=" + area.getSoundEffectId() + ", plane=" + area.getPlane() + ", background=" + show(area.getBackgroundSoundEffectIds()) + '}';
        if (value instanceof WorldMap map)
            return "{area=" + show(map.getWorldMapData()) + ", selected=" + show(map.getSelectedIcon()) + '}';
        StringJoiner out = new StringJoiner(", ", "{", "}");
        for (Field field : value.getClass().getDeclaredFields())
            if (!Modifier.isStatic(field.getModifiers()))
                out.add(field.getName() + '=' + show(read(field, value)));
        return out.toString();
    }

    /** Param id=value, the value held by each node of the table (see EntryList.readEntries). */
    private static String params(IterableHashTable<?> table) {
        if (table == null)
            return "null";
        StringJoiner out = new StringJoiner(", ", "{", "}");
        for (Object node : table) {
            try {
                out.add(((Node) node).getHash() + "=" + read(node.getClass().getField("value"), node));
            } catch (NoSuchFieldException e) {
                out.add(((Node) node).getHash() + "=" + e);
            }
        }
        return out.toString();
    }

    private static Object read(Field field, Object owner) {
        try {
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return e;
        }
    }

    private static String show(Object value) {
        if (value instanceof ItemComposition || value instanceof StructComposition || value instanceof ParamComposition
                || value instanceof WorldView || value instanceof Player || value instanceof Nameable || value instanceof MessageNode
                || value instanceof GrandExchangeOffer || value instanceof ItemContainer || value instanceof World
                || value instanceof WorldMapData || value instanceof WorldMapIcon || value instanceof GraphicsObject
                || value instanceof AmbientSoundEffect)
            return name(value) + fields(value);
        if (value instanceof ClanChannel channel)
            return name(value) + "{name=" + channel.getName() + '}';
        if (value != null && value.getClass().isArray()) {
            String text = Arrays.deepToString(new Object[] {value});
            return text.substring(1, text.length() - 1);
        }
        return String.valueOf(value);
    }
}
