// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    public final List<ResourceLocation> sounds = new ArrayList<>();
    private long gameTime;

    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public long m_46467_() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }

    public void m_6263_(Player except, double x, double y, double z, ResourceLocation sound, SoundSource source, float volume, float pitch) {
        // Only records it, ignoring place, volume and pitch; Minecraft broadcasts it.
        sounds.add(sound);
    }
}
