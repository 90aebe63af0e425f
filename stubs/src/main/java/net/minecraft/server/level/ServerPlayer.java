// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final List<Component> chat = new ArrayList<>();
    private Component actionBar;
    private int containerCounter;
    public Component menuTitle; // sent to the client with the menu it opens
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    GameType gameType() { return gameType; }

    /**
     * Only this one ability flag follows the mode here; Minecraft updates every ability and tells
     * the client.
     */
    public void m_143403_(GameType gameMode) {
        this.gameType = gameMode;
        m_150110_().f_35937_ = gameMode == GameType.CREATIVE;
    }

    @Override public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) this.actionBar = message;
        else chat.add(message);
    }

    // What the client would show: the action bar text and the chat lines received.
    public Component getActionBar() { return actionBar; }
    public List<Component> getChat() { return chat; }

    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        // Unlike Minecraft, a menu already open is not closed first and no packet is sent.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        menuTitle = provider.m_5446_();
        return OptionalInt.of(menu.f_38840_);
    }

    @Override
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        ItemEntity entity = super.m_36176_(stack, traceItem);
        if (entity != null) m_9236_().m_7967_(entity);
        return entity;
    }
}
