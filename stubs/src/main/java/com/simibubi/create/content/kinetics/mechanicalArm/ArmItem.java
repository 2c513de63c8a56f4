// Stand-in for Create's ArmItem: the mechanical arm's item (placing the arm and choosing its points are left out).
package com.simibubi.create.content.kinetics.mechanicalArm;

import net.minecraft.world.item.Item;

public class ArmItem extends Item {
}
