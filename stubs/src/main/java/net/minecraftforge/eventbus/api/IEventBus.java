// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The listener receives the events of its parameter type, which is read from the listener itself. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls the listeners in order; a cancelled event reaches no later listener. True when it ends cancelled. */
    boolean post(Event event);
}
