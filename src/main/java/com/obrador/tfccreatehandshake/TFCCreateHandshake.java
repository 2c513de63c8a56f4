/*
 * Starts the mod. The constructor registers the config and attaches three handlers to the mod
 * event bus, and each handler calls static register methods on feature classes at a different
 * loading stage. Registry-time hooks run when registries fire, and block, schematic, boiler and
 * event hooks are queued during common setup. Bindings that tie display sources, display targets
 * and mounted storage to blocks and block entities wait until loading completes, along with the
 * radial wrench menu. Those three features are therefore set up in two steps, across two stages.
 */
package com.obrador.tfccreatehandshake;

import com.obrador.tfccreatehandshake.config.AllConfigs;
import com.obrador.tfccreatehandshake.feature.boiler.BoilerHeatersTFC;
import com.obrador.tfccreatehandshake.feature.contraption.BlockEntityTransformersTFC;
import com.obrador.tfccreatehandshake.feature.contraption.BlockMovementChecksTFC;
import com.obrador.tfccreatehandshake.feature.contraption.BlockTransformersTFC;
import com.obrador.tfccreatehandshake.feature.contraption.MountedStoragesTFC;
import com.obrador.tfccreatehandshake.feature.display.DisplaySourcesTFC;
import com.obrador.tfccreatehandshake.feature.display.DisplayTargetsTFC;
import com.obrador.tfccreatehandshake.feature.equipment.PotatoProjectileBlockHitActionsTFC;
import com.obrador.tfccreatehandshake.feature.equipment.PotatoProjectileEntityHitActionsTFC;
import com.obrador.tfccreatehandshake.feature.event.FireEvents;
import com.obrador.tfccreatehandshake.feature.event.FluidEvents;
import com.obrador.tfccreatehandshake.feature.item.AttributeTypesTFC;
import com.obrador.tfccreatehandshake.feature.kinetics.ArmInteractionPointTypesTFC;
import com.obrador.tfccreatehandshake.feature.radial.RadialWrenchMenuTFC;
import com.obrador.tfccreatehandshake.feature.schematic.BlockRequirementsTFC;
import com.obrador.tfccreatehandshake.feature.schematic.BlockStateFiltersTFC;
import com.obrador.tfccreatehandshake.feature.schematic.NBTProcessorsTFC;
import com.obrador.tfccreatehandshake.feature.schematic.SafeNBTWritersTFC;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

@SuppressWarnings("unused")
@Mod(TFCCreateHandshake.MOD_ID)
public class TFCCreateHandshake {

    public static final String MOD_ID = "tfccreatehandshake";

    /**
     * Forge passes the loading context here. The constructor only wires up config and listeners
     * and puts nothing into game registries itself.
     */
    public TFCCreateHandshake(FMLJavaModLoadingContext context) {

        // Config specs are registered during mod construction, before any of the lifecycle events
        // handled below can fire.
        AllConfigs.register(context);

        IEventBus modEventBus = context.getModEventBus();

        // addListener infers each handler's event type from the method reference's parameter, so
        // each method receives only its own event.
        modEventBus.addListener(this::onRegister);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::loadComplete);

    }

    /**
     * These are the registry-stage hooks, and each call hands Create the TFC versions of one kind
     * of registrable. Display sources, display targets and mounted storage get their block
     * bindings later, in loadComplete.
     */
    @SuppressWarnings("StaticMethodOnlyUsedInOneClass")
    public void onRegister(RegisterEvent event) {
        ArmInteractionPointTypesTFC.registerAll();
        AttributeTypesTFC.registerAll();
        DisplaySourcesTFC.registerSources();
        DisplayTargetsTFC.registerTargets();
        MountedStoragesTFC.registerMountedStorages();
        PotatoProjectileBlockHitActionsTFC.registerAll();
        PotatoProjectileEntityHitActionsTFC.registerAll();
    }

    @SuppressWarnings("StaticMethodOnlyUsedInOneClass")
    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers each call to the main thread after parallel setup, so these run one
        // at a time in the order queued rather than concurrently.
        event.enqueueWork(BlockEntityTransformersTFC::registerAll);
        event.enqueueWork(BlockMovementChecksTFC::registerAll);
        event.enqueueWork(BlockRequirementsTFC::registerAll);
        event.enqueueWork(BlockStateFiltersTFC::registerAll);
        event.enqueueWork(BlockTransformersTFC::registerAll);
        event.enqueueWork(BoilerHeatersTFC::registerAll);
        event.enqueueWork(FireEvents::registerAll);
        event.enqueueWork(FluidEvents::registerAll);
        event.enqueueWork(NBTProcessorsTFC::registerAll);
        event.enqueueWork(SafeNBTWritersTFC::registerAll);
    }

    /**
     * This runs after every mod has finished loading, so the blocks and block entities that these
     * bindings look up are already registered.
     */
    @SuppressWarnings("StaticMethodOnlyUsedInOneClass")
    private void loadComplete(FMLLoadCompleteEvent event) {
        DisplaySourcesTFC.registerBlock();
        DisplayTargetsTFC.registerBlockEntities();
        MountedStoragesTFC.registerBlock();
        RadialWrenchMenuTFC.registerAll();
    }

}
