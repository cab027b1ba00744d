// Example host for the stand-in game: plays the game's and Forge's part to load and start the mod on one side.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import org.lwjgl.glfw.GLFW;

public class ExampleHost {
    private static long window = 0L;
    /** The package searched for the @Mod class and the event subscribers. */
    public static final String MOD_PACKAGE = "de.Zaldalor.switchbow";

    /** What the host set up and loaded. */
    public static class State {
        public Dist side;
        public ModContainer container;
        public Object mod;
        public List<Class<?>> subscribers = new ArrayList<>();
        /** The server (dedicated, or the client's integrated one), its world and, on the client, the client's player as the server sees it. */
        public MinecraftServer server;
        public ServerWorld serverWorld;
        public ServerPlayerEntity serverPlayer;
        /** Client only. */
        public Minecraft minecraft;
        public ClientWorld clientWorld;
        public ClientPlayerEntity clientPlayer;
        /** True once FMLServerStartingEvent was fired. */
        public boolean serverStarted;

        public IEventBus modBus() {
            return container.getEventBus();
        }

        /** Runs one console line as an operator (level 4); returns the replies. */
        public List<String> runCommand(String line) {
            return runCommand(server.func_195573_aH(), line);
        }

        /** A command source for a player at the given permission level; replies go to the source's messages. */
        public CommandSource playerSource(ServerPlayerEntity player, int permissionLevel) {
            return new CommandSource(message -> {
            }, player.func_213303_ch(), (ServerWorld) player.field_70170_p, permissionLevel, "Player", new net.minecraft.util.text.StringTextComponent("Player"),
                    server, player);
        }

        /** Runs one line as the given source; returns the replies it got. */
        public List<String> runCommand(CommandSource source, String line) {
            int before = source.messages.size();
            server.func_195571_aL().func_197059_a(source, line);
            return new ArrayList<>(source.messages.subList(before, source.messages.size()));
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || !(args[0].equals("client") || args[0].equals("server"))) {
            System.err.println("usage: ExampleHost client|server");
            System.exit(2);
        }
        Dist side = args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        State state = load(side);
        printReport(state, System.out);
        if (side == Dist.DEDICATED_SERVER) {
            runConsole(state, System.in, System.out);
        }
    }

    /**
     * The loading steps: the stand-in game for the side, the @Mod class constructed, the side's
     * @Mod.EventBusSubscriber classes registered, the registry events, the common setup, then the
     * client setup (client) or the server start (server).
     */
    public static State load(Dist side) {
        State state = new State();
        state.side = side;
        FMLEnvironment.dist = side;
        reset();

        // 1. The game for this side.
        state.server = new MinecraftServer(side == Dist.DEDICATED_SERVER);
        state.serverWorld = new ServerWorld(state.server);
        state.server.addWorld(state.serverWorld);
        if (side == Dist.CLIENT) {
            state.minecraft = new Minecraft(new MainWindow(openWindow(854, 480), 854, 480, 2.0D));
            state.clientWorld = new ClientWorld();
            state.clientPlayer = new ClientPlayerEntity(state.clientWorld, "Player");
            state.minecraft.field_71441_e = state.clientWorld;
            state.minecraft.field_71439_g = state.clientPlayer;
            state.clientWorld.func_217376_c(state.clientPlayer);
            // The integrated server's copy of the client's player, connected to this client.
            state.serverPlayer = new ServerPlayerEntity(state.server, state.serverWorld, "Player");
            state.serverPlayer.field_71135_a = new ServerPlayNetHandler(state.server, new NetworkManager(), state.serverPlayer);
            state.serverWorld.func_217376_c(state.serverPlayer);
            NetworkRegistry.serverPlayer = state.serverPlayer;
            NetworkRegistry.clientConnected = true;
            NetworkHooks.clientWorld = state.clientWorld;
        }

        // 2. The mod class, constructed with its container active, and the event subscribers of this side.
        List<Class<?>> classes = findClasses(MOD_PACKAGE);
        Class<?> modClass = null;
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class)) {
                modClass = c;
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod class in package " + MOD_PACKAGE);
        }
        String modId = modClass.getAnnotation(Mod.class).value();
        state.container = new ModContainer(modId);
        ModList.get().add(state.container);
        ModLoadingContext.get().setActiveContainer(state.container);
        try {
            state.mod = modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Constructing " + modClass.getName() + " failed", e.getCause() != null ? e.getCause() : e);
        }
        state.container.setMod(state.mod);
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !Arrays.asList(sub.value()).contains(side) || !(sub.modid().isEmpty() || sub.modid().equals(modId))) {
                continue;
            }
            sub.bus().bus().get().register(c);
            state.subscribers.add(c);
        }

        // 3. Registry events (blocks, items, entity types, tile entity types, enchantments, effects, recipe serializers), then setup.
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            fireRegister(state.modBus(), registry);
        }
        state.modBus().post(new FMLCommonSetupEvent(state.container));
        if (side == Dist.CLIENT) {
            state.modBus().post(new FMLClientSetupEvent(() -> state.minecraft, state.container));
        } else {
            startServer(state);
        }
        return state;
    }

    /**
     * A real GLFW window on GLFW's null platform: no display is needed, nothing is drawn, but callbacks
     * set on it are kept (glfwSetScrollCallback returns the one set, to be called). 0 when GLFW cannot start.
     */
    public static long openWindow(int width, int height) {
        if (window != 0L) {
            return window;
        }
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        if (!GLFW.glfwInit()) {
            System.err.println("host: GLFW did not start; the client has no window");
            return 0L;
        }
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        window = GLFW.glfwCreateWindow(width, height, "switchbow", 0L, 0L);
        return window;
    }

    /** Fires FMLServerStartingEvent on the game bus (the dedicated server does this in load; on the client the integrated server starts when a test asks). */
    public static void startServer(State state) {
        if (!state.serverStarted) {
            state.serverStarted = true;
            // The server reads the recipe files of its data (here: the mod's, from the class path) before it starts.
            state.server.func_199529_aN().loadRecipes(ExampleHost.class.getClassLoader(), state.container.getNamespace());
            MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(state.server));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fireRegister(IEventBus bus, IForgeRegistry registry) {
        bus.post(new RegistryEvent.Register(registry.getRegistryName(), registry));
    }

    /** Empties the registries, the game bus and the connection, so a second load starts clean. */
    private static void reset() {
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            ((ForgeRegistry<?>) registry).clear();
        }
        ((EventBus) MinecraftForge.EVENT_BUS).clearListeners();
        NetworkRegistry.serverPlayer = null;
        NetworkRegistry.clientConnected = false;
        NetworkHooks.clientWorld = null;
    }

    /** What got registered: ids per registry, packets, commands, key bindings, renderers, config files. */
    public static void printReport(State state, PrintStream out) throws IOException {
        out.println("== " + state.container.getModId() + " loaded on " + state.side + " (" + state.mod.getClass().getName() + ")");
        for (Class<?> c : state.subscribers) {
            out.println("event subscriber: " + c.getName());
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            List<String> ids = registry.getKeys().stream().filter(k -> k.func_110624_b().equals(state.container.getNamespace()))
                    .map(ResourceLocation::toString).collect(Collectors.toList());
            out.println("registry " + registry.getRegistryName() + ": " + ids.size() + (ids.isEmpty() ? "" : " " + String.join(", ", ids)));
        }
        for (SimpleChannel channel : NetworkRegistry.channels) {
            out.println("channel " + channel.getName() + " (protocol " + channel.getProtocolVersion() + "):");
            for (SimpleChannel.MessageEntry<?> message : channel.getMessages()) {
                out.println("  packet " + message.id + " " + message.type.getName());
            }
        }
        if (state.serverStarted) {
            List<String> recipes = state.server.func_199529_aN().func_199510_b().stream().map(r -> r.func_199560_c().toString()).sorted().collect(Collectors.toList());
            out.println("recipes: " + recipes.size() + " " + String.join(", ", recipes));
            CommandSource console = state.server.func_195573_aH();
            for (String usage : state.server.func_195571_aL().func_197054_a().getAllUsage(state.server.func_195571_aL().func_197054_a().getRoot(), console, false)) {
                out.println("command /" + usage);
            }
        }
        if (state.minecraft != null) {
            for (KeyBinding key : state.minecraft.field_71474_y.field_74321_H) {
                out.println("key binding " + key.func_151464_g() + " (" + key.func_151466_e() + ")");
            }
            out.println("entity renderers: " + RenderingRegistry.entityRenderers.size() + " " + RenderingRegistry.entityRenderers.keySet().stream()
                    .map(Class::getSimpleName).collect(Collectors.joining(", ")));
            ClientRegistry.tileEntityRenderers.forEach((type, renderer) ->
                    out.println("tile entity renderer " + type.getSimpleName() + ": " + renderer.getClass().getSimpleName()));
        }
        Path config = Paths.get("config");
        if (Files.isDirectory(config)) {
            try (Stream<Path> files = Files.walk(config)) {
                for (Path p : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    out.println("config file " + p + " (" + Files.size(p) + " bytes)");
                }
            }
        }
    }

    /** Runs each console line through the dispatcher as an operator, printing the replies, until end of input. */
    public static void runConsole(State state, InputStream in, PrintStream out) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        state.server.printConsole = false;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            out.println("> " + line);
            for (String reply : state.runCommand(line)) {
                out.println(reply);
            }
        }
    }

    /** The classes of a package, from the class path (directories or jars). */
    public static List<Class<?>> findClasses(String packageName) {
        String path = packageName.replace('.', '/');
        ClassLoader loader = ExampleHost.class.getClassLoader();
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> roots = loader.getResources(path);
            for (URL root : Collections.list(roots)) {
                if (root.getProtocol().equals("file")) {
                    Path dir = Paths.get(root.toURI());
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path p : files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
                            String rel = dir.relativize(p).toString().replace(File.separatorChar, '/');
                            names.add(packageName + "." + rel.substring(0, rel.length() - ".class".length()).replace('/', '.'));
                        }
                    }
                } else if (root.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        String n = entry.getName();
                        if (n.startsWith(path + "/") && n.endsWith(".class")) {
                            names.add(n.substring(0, n.length() - ".class".length()).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException("Scanning " + packageName + " failed", e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names.stream().distinct().sorted().collect(Collectors.toList())) {
            try {
                classes.add(Class.forName(name, false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                System.err.println("host: skipping " + name + ": " + e);
            }
        }
        return classes;
    }
}
