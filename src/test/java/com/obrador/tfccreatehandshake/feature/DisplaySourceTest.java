/*
 * Tests the display sources the mod registers under the tfc namespace for Create's seats, and the
 * death counter that Create's display links read from a TFC thatch bed. Each seat test puts a seat
 * at its own x position with a chosen rider. The line helper then resolves a source by id, checks
 * that the seat's block offers it, and reads the first line of text it produces. The bed test
 * sends the death count through a link into the book on a TFC lectern.
 */
package com.obrador.tfccreatehandshake.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrador.tfccreatehandshake.Host;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllDisplaySources;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.contraptions.actors.seat.SeatBlock;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.source.DeathCounterDisplaySource;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.common.entities.livestock.TFCAnimal;
import net.dries007.tfc.common.entities.livestock.TFCAnimalProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DisplaySourceTest {
    /**
     * JUnit builds a fresh instance for each test method, so each test gets a new level and seats
     * placed by one test never reach another.
     */
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void start() {
        // Runs once, before any test of this class, so every block and source lookup below happens
        // after it.
        Host.start();
    }

    /** A seat at the position, with the entity sat on it when one is given. */
    private BlockPos seat(int x, Entity passenger) {
        // y is fixed at 64 and z at 0, so callers keep seats apart by giving each a different x.
        BlockPos pos = new BlockPos(x, 64, 0);
        level.m_46597_(pos, AllBlocks.SEATS.get(0).get().m_49966_());
        // With no passenger only the seat block exists, and nothing sits on it. The empty-line
        // test uses this as its case with no seat entity.
        if (passenger != null) SeatBlock.sitDown(level, pos, passenger);
        return pos;
    }

    /** The line the seat's source of this id gives a display link, looked up as the link does, by the source block. */
    private String line(String id, BlockPos source) {
        // Ids are resolved in the tfc namespace only.
        DisplaySource displaySource = CreateBuiltInRegistries.DISPLAY_SOURCE.get(new ResourceLocation("tfc", id));
        // Fails the test when the source is registered but not offered for the block at the
        // position, which is how a link finds its sources.
        assertTrue(DisplaySource.BY_BLOCK.get(level.m_8055_(source).m_60734_()).contains(displaySource));
        // The link's target is the origin and no stats are passed. Only the first line's plain
        // string is returned, so every case, the empty ones included, needs at least one line.
        return displaySource.provideText(new DisplayLinkContext(level, source, BlockPos.ZERO), null).get(0).getString();
    }

    @Test
    void seatsShowTheirPassengersValues() {
        TFCAnimal animal = new TFCAnimal(level);
        // A familiarity of 0.456 is expected back as 45.6, a percentage with one decimal.
        animal.setFamiliarity(0.456f);
        animal.setAgeType(TFCAnimalProperties.Age.ADULT);
        animal.setGender(TFCAnimalProperties.Gender.FEMALE);
        animal.setGeneticSize(21);
        // Health values are expected as whole numbers, rounded: a health of 19.5 shows as 20 and a
        // maximum of 25.5 shows as 26.
        animal.getAttribute(Attributes.MAX_HEALTH).setBaseValue(25.5);
        animal.setHealth(19.5f);
        BlockPos animalSeat = seat(0, animal);
        assertEquals("45.6", line("animal_familiarity", animalSeat));
        assertEquals("tfc.enum.age.adult", line("animal_age", animalSeat));
        assertEquals("tfc.enum.gender.female", line("animal_gender", animalSeat));
        assertEquals("21", line("animal_size", animalSeat));
        assertEquals("20", line("entity_health", animalSeat));
        assertEquals("26", line("entity_max_health", animalSeat));

        AbstractHorse horse = new AbstractHorse(level);
        // The horse's two base values are expected back as converted figures printed with three
        // decimals: 0.5 becomes 1.620 and 0.2 becomes 8.634.
        horse.getAttribute(Attributes.JUMP_STRENGTH).setBaseValue(0.5);
        horse.getAttribute(Attributes.f_22279_).setBaseValue(0.2);
        // x 4 keeps the horse's seat apart from the animal's seat at x 0.
        BlockPos horseSeat = seat(4, horse);
        assertEquals("1.620", line("horse_jump_strength", horseSeat));
        assertEquals("8.634", line("horse_movement_speed", horseSeat));
    }

    @Test
    void noSeatNoPassengerOrTheWrongKindGivesAnEmptyLine() {
        // The seats at x 0, 16, 4, 8 and 12 cover five cases: a seat block alone, a seat entity
        // with no rider, a horse, an item entity and a TFC animal.
        BlockPos noSeatEntity = seat(0, null);
        BlockPos emptySeat = seat(16, null);
        SeatEntity seatEntity = new SeatEntity(level);
        // The seat entity is placed half a block in on x and z over the seat block at x 16, and
        // nothing rides it.
        seatEntity.setPos(16.5, 64, 0.5);
        level.m_7967_(seatEntity);
        BlockPos horseSeat = seat(4, new AbstractHorse(level));
        BlockPos itemSeat = seat(8, new ItemEntity(level, 0, 0, 0, new ItemStack(Items.f_42398_)));
        BlockPos animalSeat = seat(12, new TFCAnimal(level));
        // Every source gives an empty line for the seat with no entity, the seat with no rider and
        // the seat carrying an item.
        for (String id : new String[] {"animal_age", "animal_familiarity", "animal_gender", "animal_size", "entity_health", "entity_max_health",
                "horse_jump_strength", "horse_movement_speed"}) {
            assertEquals("", line(id, noSeatEntity));
            assertEquals("", line(id, emptySeat));
            assertEquals("", line(id, itemSeat));
        }
        // A rider of the wrong kind also gives an empty line: the animal sources on the horse, and
        // the horse sources on the TFC animal.
        for (String id : new String[] {"animal_age", "animal_familiarity", "animal_gender", "animal_size"}) assertEquals("", line(id, horseSeat));
        for (String id : new String[] {"horse_jump_strength", "horse_movement_speed"}) assertEquals("", line(id, animalSeat));
    }

    @Test
    void thatchBedCountsDeathsOntoTheTFCLectern() {
        BlockPos bed = new BlockPos(0, 64, 0);
        BlockPos lectern = new BlockPos(3, 64, 0);
        level.m_46597_(bed, TFCBlocks.THATCH_BED.get().m_49966_());
        level.m_46597_(lectern, TFCBlocks.WOODS.get(Wood.OAK).get(Wood.BlockType.LECTERN).get().m_49966_());
        // The cast relies on the TFC oak lectern's block entity being a LecternBlockEntity.
        LecternBlockEntity book = (LecternBlockEntity) level.m_7702_(lectern);
        // The book is made from a fresh Item, so whatever page is read below can only come from
        // the transfer.
        book.setBook(new ItemStack(new Item()));
        // Two deaths are counted on the level, so the counter should read 2.
        DeathCounterDisplaySource.countDeath(level);
        DeathCounterDisplaySource.countDeath(level);

        // The thatch bed's first registered source must be the very instance of Create's own death
        // counter.
        DisplaySource source = DisplaySource.BY_BLOCK.get(TFCBlocks.THATCH_BED.get()).get(0);
        assertSame(AllDisplaySources.DEATH_COUNT.get(), source);
        // The target is looked up by the lectern's block entity type, as a link does, and the text
        // goes to the first line.
        source.transferData(new DisplayLinkContext(level, bed, lectern), DisplayTarget.BY_BLOCK_ENTITY.get(book.getType()), 0);
        // The count arrives as the string 2 in the first entry of the book's pages list; 8 is the
        // NBT type id for string tags.
        assertEquals(new StringTag("2"), book.getBook().m_41783_().m_128437_("pages", 8).get(0));
    }
}
