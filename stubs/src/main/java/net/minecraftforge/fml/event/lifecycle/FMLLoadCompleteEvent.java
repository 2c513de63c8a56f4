// Stand-in for Forge's FMLLoadCompleteEvent: every mod has finished loading.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLLoadCompleteEvent extends Event {
}
