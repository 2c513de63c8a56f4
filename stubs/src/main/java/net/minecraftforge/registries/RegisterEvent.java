// Stand-in for Forge's RegisterEvent: fired on the mod bus while the registries are open.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
