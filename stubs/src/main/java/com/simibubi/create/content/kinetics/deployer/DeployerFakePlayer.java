// Stand-in for Create's DeployerFakePlayer: the fake player a deployer acts through.
package com.simibubi.create.content.kinetics.deployer;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.util.FakePlayer;

public class DeployerFakePlayer extends FakePlayer {
    public DeployerFakePlayer(ServerLevel level) { super(level); }
}
