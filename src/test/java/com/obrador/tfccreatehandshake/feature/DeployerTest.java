/*
 * Checks how Create's deployer behaves with TFC content. Fire starters and extinguishers pass over
 * TFC devices, TFC item interactions are tried when the block did not consume the use, and drinks
 * are handed to players only when TFC's thirst rules allow. start tags three bare test items and
 * registers InteractionManager handlers once for the whole class. use places a block and runs
 * DeployerHandler.safeOnUse on it. Config options are switched off only inside Host.with, which
 * restores them afterwards.
 */
package com.obrador.tfccreatehandshake.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.simibubi.create.AllTags;
import com.simibubi.create.content.kinetics.deployer.DeployerFakePlayer;
import com.simibubi.create.content.kinetics.deployer.DeployerHandler;

import java.util.List;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.dries007.tfc.common.fluids.TFCFluids;
import net.dries007.tfc.util.Drinkable;
import net.dries007.tfc.util.InteractionManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DeployerTest {
    /**
     * Bare items with no behaviour of their own, so any result they get comes from the tags and
     * handlers added in start.
     */
    private static final Item STRIKER = new Item(), TINDER = new Item(), SNUFFER = new Item(), TOOL = new Item();
    private final ServerLevel level = new ServerLevel();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() {
        Host.start();
        BuiltInRegistries.ITEM.addToTag(TFCTags.Items.STARTS_FIRES_WITH_DURABILITY, STRIKER);
        BuiltInRegistries.ITEM.addToTag(TFCTags.Items.STARTS_FIRES_WITH_ITEMS, TINDER);
        BuiltInRegistries.ITEM.addToTag(TFCTags.Items.EXTINGUISHER, SNUFFER);
        // TOOL's handler returns SUCCESS. Items.f_42521_ and Items.f_42398_ get handlers that
        // return FAIL, so the tests can see what the deployer does with a failing TFC interaction.
        InteractionManager.register(stack -> stack.m_150930_(TOOL), (stack, context) -> InteractionResult.SUCCESS);
        InteractionManager.register(stack -> stack.m_150930_(Items.f_42521_), (stack, context) -> InteractionResult.FAIL);
        InteractionManager.register(stack -> stack.m_150930_(Items.f_42398_), (stack, context) -> InteractionResult.FAIL);
    }

    /**
     * Using a DeployerFakePlayer instead of Host.player is what separates the deployer cases from
     * the player cases below.
     */
    private static DeployerFakePlayer deployer(ServerLevel level, Item held) {
        DeployerFakePlayer deployer = new DeployerFakePlayer(level);
        deployer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        return deployer;
    }

    private InteractionResult use(Block block, Player player) {
        level.m_46597_(pos, block.m_49966_());
        return DeployerHandler.safeOnUse(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, Host.hit(pos, Direction.UP));
    }

    @Test
    void deployerFireStartersPassOverTFCDevices() {
        for (Block device : List.of(TFCBlocks.FIREPIT.get(), TFCBlocks.POT.get(), TFCBlocks.GRILL.get(), TFCBlocks.CRUCIBLE.get(), TFCBlocks.CHARCOAL_FORGE.get(),
                TFCBlocks.BLAST_FURNACE.get(), TFCBlocks.BLOOMERY.get(), TFCBlocks.LOG_PILE.get()))
            for (Item held : List.of(STRIKER, TINDER, SNUFFER)) assertEquals(InteractionResult.PASS, use(device, deployer(level, held)), device + " " + held);
        // The firepit stays unlit after a deployer uses the striker, while a normal player holding
        // the same striker lights it.
        use(TFCBlocks.FIREPIT.get(), deployer(level, STRIKER));
        assertFalse(level.m_8055_(pos).m_61143_(FirepitBlock.LIT));
        assertEquals(InteractionResult.SUCCESS, use(TFCBlocks.FIREPIT.get(), Host.player(level, new ItemStack(STRIKER))));
        assertTrue(level.m_8055_(pos).m_61143_(FirepitBlock.LIT));
        // A deployer holding Items.f_42414_ still gets SUCCESS on the firepit, so only the tagged
        // items pass over.
        assertEquals(InteractionResult.SUCCESS, use(TFCBlocks.FIREPIT.get(), deployer(level, Items.f_42414_)));
        // Turning off either tfcInteractions or tfcIgniteExtinguish lets the deployer's striker
        // reach the firepit with SUCCESS, so the pass-over needs both options on.
        for (var option : List.of(AllConfigs.server().tfcInteractions, AllConfigs.server().tfcIgniteExtinguish))
            Host.with(option, false, () -> assertEquals(InteractionResult.SUCCESS, use(TFCBlocks.FIREPIT.get(), deployer(level, STRIKER))));
    }

    @Test
    void deployersTryTFCItemInteractionsWhenTheBlockDidNotConsume() {
        // On Blocks.f_50069_, the result is the SUCCESS from TOOL's handler.
        assertEquals(InteractionResult.SUCCESS, use(Blocks.f_50069_, deployer(level, TOOL)));
        // Items.f_42521_'s handler returns FAIL, but the deployer reports CONSUME.
        assertEquals(InteractionResult.CONSUME, use(Blocks.f_50069_, deployer(level, Items.f_42521_)));
        // Items.f_42409_ has no handler here: the blast furnace gives CONSUME, and Blocks.f_50069_
        // gives PASS.
        assertEquals(InteractionResult.CONSUME, use(TFCBlocks.BLAST_FURNACE.get(), deployer(level, Items.f_42409_)));
        assertEquals(InteractionResult.PASS, use(Blocks.f_50069_, deployer(level, Items.f_42409_)));
        // On the firepit, Items.f_42398_ gives SUCCESS even though its handler returns FAIL, so
        // the block's own result is kept.
        assertEquals(InteractionResult.SUCCESS, use(TFCBlocks.FIREPIT.get(), deployer(level, Items.f_42398_)));
        // With tfcInteractions off, TOOL on the same block gives PASS, so its handler is no longer
        // tried.
        Host.with(AllConfigs.server().tfcInteractions, false, () -> assertEquals(InteractionResult.PASS, use(Blocks.f_50069_, deployer(level, TOOL))));
    }

    /** A container of the fluid, in the tag of drinks Create's deployer hands to players. */
    private static Item container(Fluid fluid) {
        // Its fluid handler reports one tank holding 1000 of the given fluid, and the provider
        // answers only the item fluid capability.
        Item container = new Item() {
            @Override
            public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
                IFluidHandlerItem tank = new IFluidHandlerItem() {
                    public int getTanks() { return 1; }

                    public FluidStack getFluidInTank(int tank) { return new FluidStack(fluid, 1000); }

                    public ItemStack getContainer() { return stack; }
                };
                return new ICapabilityProvider() {
                    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
                        return capability == ForgeCapabilities.FLUID_HANDLER_ITEM ? LazyOptional.of(() -> tank).cast() : LazyOptional.empty();
                    }
                };
            }
        };
        // The tag lives on the shared registry, so each call adds another item to it for the rest
        // of the run.
        BuiltInRegistries.ITEM.addToTag(AllTags.AllItemTags.DEPLOYABLE_DRINK.tag, container);
        return container;
    }

    /** Whether a deployer facing a player of this thirst hands the container over. */
    private static boolean served(Item container, float thirst) {
        // Each call builds its own level and player, so thirst and position never carry over
        // between calls.
        ServerLevel level = new ServerLevel();
        TFCFoodData food = new TFCFoodData();
        food.setThirst(thirst);
        ServerPlayer player = new ServerPlayer(level) {
            {
                // The instance initializer swaps in a TFCFoodData before anything else runs, so
                // the player's thirst is TFC's.
                foodData = food;
            }
        };
        // The player stands at the middle of block (3, 64, 0), the position the deployer is
        // activated at below.
        player.setPos(3.5, 64, 0.5);
        level.m_7967_(player);
        DeployerHandler.activateInner(deployer(level, container), new BlockPos(3, 64, 0), Direction.UP);
        // The result is read from the player's main hand stack after activation: served means
        // m_41619_ is false for it.
        return !player.m_21120_(InteractionHand.MAIN_HAND).m_41619_();
    }

    @Test
    void deployersServeTFCDrinksRespectingThirst() {
        // Water is registered with false, and spring water with true. The false one is served at
        // thirst 99.5 but refused at 100, while the true one is served even at 100. Lava is not
        // registered and is refused even at 0.
        Drinkable.register(new Drinkable(Fluids.f_76193_, false));
        Drinkable.register(new Drinkable(TFCFluids.SPRING_WATER.get(), true));
        Item water = container(Fluids.f_76193_), anytime = container(TFCFluids.SPRING_WATER.get()), lava = container(Fluids.f_76195_);
        assertTrue(served(water, 99.5f));
        assertFalse(served(water, 100));
        assertTrue(served(anytime, 100));
        assertFalse(served(lava, 0));
        // With hydratePlayers off, thirst and drinkability no longer decide: water at 100 and lava
        // at 0 are both served.
        Host.with(AllConfigs.server().hydratePlayers, false, () -> {
            assertTrue(served(water, 100));
            assertTrue(served(lava, 0));
        });
    }
}
