// Stand-in for TFC's Calendars: the game time in ticks that food decay is measured against (set by hand here).
package net.dries007.tfc.util.calendar;

public final class Calendars {
    private static long ticks;

    public static long getTicks() { return ticks; }

    public static void setTicks(long now) { ticks = now; }
}
