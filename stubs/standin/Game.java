// Stand-in host driver (part of the stand-in game), not the mod's code.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The host: loads the mods on the classpath as FML does, then plays the game's part, one server
 * and one client in this JVM, a player on each side. One game per JVM.
 */
public final class Game {
    private static final Logger LOGGER = LogManager.getLogger("standin");
    private static Game current;

    public final IEventBus modBus = new EventBus();
    public final RecipeManager recipes = new RecipeManager();
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();
    public final Map<ResourceLocation, LootTable> lootTables = new LinkedHashMap<>();
    public final ServerLevel server;
    public final ClientLevel client;
    public final ServerPlayer serverPlayer;
    public final LocalPlayer player;
    public final Minecraft minecraft;

    public static Game get() { return current; }

    /** Starts the game with the mod in this project loaded, plus the other mod ids given (such as "chessvillage"). */
    public static synchronized Game start(String... otherMods) {
        if (current != null) throw new IllegalStateException("One game per JVM");
        List<String> mods = new ArrayList<>(List.of("dradenix"));
        mods.addAll(List.of(otherMods));
        current = new Game(mods);
        return current;
    }

    private Game(List<String> mods) {
        Bootstrap.bootStrap();
        ModList.set(mods);
        FMLJavaModLoadingContext.begin(modBus);
        LOGGER.info("Loading mods {}", mods);
        constructModAndSubscribers();
        for (Registry<?> registry : BuiltInRegistries.ORDER) modBus.post(new net.minecraftforge.registries.RegisterEvent(registry));
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runEnqueuedWork();
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runEnqueuedWork();
        modBus.post(new RegisterRecipeBookCategoriesEvent());
        recipes.load();
        buildCreativeTabs();
        collectTrades();
        loadLootTables();
        server = new ServerLevel(recipes, RandomSource.create(1));
        client = new ClientLevel(recipes, RandomSource.create(2));
        server.joinClient(client);
        serverPlayer = new ServerPlayer(server);
        player = new LocalPlayer(client);
        player.setUUID(serverPlayer.m_20148_());
        server.addFreshEntity(serverPlayer);
        client.addFreshEntity(player);
        movePlayer(0.5, 64, 0.5);
        minecraft = new Minecraft(client, player);
    }

    /** FML's part: construct each @Mod class and register each @Mod.EventBusSubscriber on its bus. */
    private void constructModAndSubscribers() {
        Object constructed = null;
        try {
            // FML constructs a mod first and only then registers the subscribers whose modid
            // matches it; here classes go in scan order, so a subscriber may be registered before
            // the construction, and modid is not read.
            for (String path : Resources.list("com", "com/.*\\.class").keySet()) {
                Class<?> type = Class.forName(path.replace('/', '.').replace(".class", ""), false, Game.class.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && List.of(subscriber.value()).contains(net.minecraftforge.api.distmarker.Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
                if (type.isAnnotationPresent(Mod.class) && ModList.get().isLoaded(type.getAnnotation(Mod.class).value())) {
                    constructed = type.getConstructor().newInstance();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the mod", e);
        }
        if (constructed == null) throw new IllegalStateException("No @Mod class found");
    }

    private void buildCreativeTabs() {
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.getKeys()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
            ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(BuiltInRegistries.CREATIVE_MODE_TAB.key(), id);
            MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = new MutableHashedLinkedMap<>(ItemStack::m_150942_);
            tab.generateDisplayItems(entries::put);
            modBus.post(new BuildCreativeModeTabContentsEvent(key, entries));
            tabContents.put(key, entries.keys());
        }
    }

    private void collectTrades() {
        for (VillagerProfession profession : BuiltInRegistries.VILLAGER_PROFESSION.getValues()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            // Forge fills these lists with the profession's vanilla trades before posting; here
            // levels 1 to 5 start empty, so listeners see only what listeners add.
            for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectMap<VillagerTrades.ItemListing[]> arrays = new Int2ObjectOpenHashMap<>();
            trades.forEach((level, list) -> arrays.put((int) level, list.toArray(new VillagerTrades.ItemListing[0])));
            VillagerTrades.TRADES.put(profession, arrays);
        }
    }

    private void loadLootTables() {
        // Forge posts this event for every loot table loaded from data, with its parsed pools;
        // here only these two ids get it, each from a new table.
        for (ResourceLocation id : List.of(BuiltInLootTables.f_78738_, BuiltInLootTables.SIMPLE_DUNGEON)) {
            LootTable table = new LootTable();
            MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(id, table));
            lootTables.put(id, table);
        }
    }

    /** The ids listed in data/<ns>/tags/<registry>/<path>.json across the classpath, merged. */
    public Set<ResourceLocation> tag(String registry, ResourceLocation tag) {
        Set<ResourceLocation> values = new LinkedHashSet<>();
        String path = "data/" + tag.m_135827_() + "/tags/" + registry + "/" + tag.m_135815_() + ".json";
        for (String text : Resources.find("data", java.util.regex.Pattern.quote(path)).values()) {
            var json = JsonParser.parseString(text).getAsJsonObject();
            // Vanilla tag files may also list tags with a leading # or optional entries as
            // objects, and may set replace; here each entry is read as a plain id and replace is
            // not read.
            for (JsonElement value : json.getAsJsonArray("values")) values.add(new ResourceLocation(value.getAsString()));
        }
        return values;
    }

    // ----- the player's acts -----

    public void movePlayer(double x, double y, double z) {
        serverPlayer.setPos(x, y, z);
        player.setPos(x, y, z);
    }

    /** Places a block as a player facing the given way would. */
    public BlockState place(BlockPos pos, Block block, Direction playerFacing) {
        BlockState state = block.m_5573_(new BlockPlaceContext(playerFacing));
        server.m_7731_(pos, state, 3);
        return state;
    }

    public BlockState place(BlockPos pos, Block block) { return place(pos, block, Direction.NORTH); }

    public void breakBlock(BlockPos pos) { server.m_7731_(pos, Blocks.AIR.m_49966_(), 3); }

    /** Uses the block as the game does: first on the client, then on the server. Returns {client, server}. */
    public InteractionResult[] use(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult();
        BlockState clientState = client.m_8055_(pos), serverState = server.m_8055_(pos);
        InteractionResult onClient = clientState.m_60734_().m_6227_(clientState, client, pos, player, InteractionHand.MAIN_HAND, hit);
        InteractionResult onServer = serverState.m_60734_().m_6227_(serverState, server, pos, serverPlayer, InteractionHand.MAIN_HAND, hit);
        return new InteractionResult[]{onClient, onServer};
    }

    /** A villager of the profession at the level, offering every listing of its levels so far. */
    public Villager spawnVillager(VillagerProfession profession, int level, BlockPos pos) {
        Villager villager = new Villager(server, profession);
        villager.setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        Int2ObjectMap<VillagerTrades.ItemListing[]> trades = VillagerTrades.TRADES.get(profession);
        // Vanilla gives a villager two random listings of each level it reaches; here every
        // listing of levels 1 through level becomes an offer.
        for (int l = 1; l <= level; l++) {
            for (VillagerTrades.ItemListing listing : trades.get(l)) villager.m_6616_().add(listing.getOffer(villager, server.random));
        }
        server.addFreshEntity(villager);
        return villager;
    }

    /** The server's menu opened through NetworkHooks: the client builds its own from the data and shows the screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void openClientScreen(AbstractContainerMenu serverMenu, FriendlyByteBuf data, Component title) {
        AbstractContainerMenu clientMenu = serverMenu.getType().create(serverMenu.containerId, player.getInventory(), data);
        player.containerMenu = clientMenu;
        serverMenu.broadcastTo(clientMenu);
        minecraft.m_91152_(MenuScreens.create((net.minecraft.world.inventory.MenuType) serverMenu.getType(), clientMenu, player.getInventory(), title));
    }

    /** A slot click the client sends: the server's menu handles it, then syncs. */
    public void clickSlot(int slotId, int button, ClickType type) {
        if (serverPlayer.containerMenu == null) return;
        serverPlayer.containerMenu.clicked(slotId, button, type, serverPlayer);
        syncMenu();
    }

    public ServerPlayer serverPlayerOf(LocalPlayer localPlayer) { return serverPlayer; }

    // ----- time -----

    /** A server tick: block entity tickers, then the open menu's validity and sync. */
    public void tickServer() {
        server.tick();
        // In the game the open menu falls back to the inventory menu and is never null; here null
        // means none is open, so each use checks it.
        AbstractContainerMenu menu = serverPlayer.containerMenu;
        if (menu != null && !menu.m_6875_(serverPlayer)) {
            serverPlayer.m_6915_();
            if (player.containerMenu != null) player.containerMenu.m_6877_(player);
            player.containerMenu = null;
            minecraft.m_91152_(null);
        }
        syncMenu();
    }

    private void syncMenu() {
        if (serverPlayer.containerMenu != null && player.containerMenu != null) serverPlayer.containerMenu.broadcastTo(player.containerMenu);
    }

    public void tickClient() { minecraft.tick(); }

    /** Runs n game ticks: server then client each. */
    public void tick(int n) {
        // In the game the integrated server ticks on its own thread; here each tick runs the
        // server, then the client, on the caller's thread.
        for (int i = 0; i < n; i++) {
            tickServer();
            tickClient();
        }
    }

    // ----- loot -----

    public List<ItemStack> rollLoot(ResourceLocation table, Entity thisEntity, RandomSource random) {
        Map<net.minecraft.world.level.storage.loot.parameters.LootContextParam<?>, Object> params = new LinkedHashMap<>();
        if (thisEntity != null) params.put(LootContextParams.f_81455_, thisEntity);
        return lootTables.get(table).getRandomItems(new LootContext(random, params));
    }

    public void saveScreen(Path png) { minecraft.saveScreen(png); }
}
