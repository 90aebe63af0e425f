// Stand-in for Minecraft's server start: the host as a server console, one op player at spawn, 20 ticks a second.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.ModLoader;

public final class Main {
    private static final String END = "stop";

    // Each line typed runs as the player's command; its feedback is printed. "stop" or the end of input exits.
    public static void main(String[] args) throws InterruptedException {
        // The first argument is taken as the game directory, with run as the default; Minecraft's
        // server Main instead parses named options such as --nogui and --world.
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        ModLoader.load(gameDir);
        MinecraftServer server = new MinecraftServer(gameDir);
        server.start();
        ServerPlayer player = server.addPlayer("Player");
        Minecraft client = Minecraft.m_91087_();
        client.join(player);
        CommandSourceStack source = CommandSourceStack.forPlayer(player, 4);
        System.out.println("Server started: " + player.m_5446_().getString() + " at " + player.m_20183_().m_123341_() + " " + player.m_20183_().m_123342_() + " " + player.m_20183_().m_123343_()
                + "; type commands, \"stop\" to exit");

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line.trim());
            } catch (IOException ignored) {
            }
            lines.add(END);
        }, "console");
        reader.setDaemon(true);
        reader.start();

        int shown = 0;
        Component actionBar = null;
        boolean stopping = false;
        for (long next = System.nanoTime(); !stopping; next += 50_000_000L) {
            for (String line; !stopping && (line = lines.poll()) != null; ) {
                stopping = line.equals(END);
                if (!stopping && !line.isEmpty()) server.m_129892_().m_230957_(source, line);
            }
            server.tickServer(() -> true);
            client.tick();
            while (shown < player.getChat().size()) System.out.println(player.getChat().get(shown++).getString());
            if (player.getActionBar() != actionBar && (actionBar = player.getActionBar()) != null) {
                System.out.println("[action bar] " + actionBar.getString());
            }
            Thread.sleep(Math.max(0, (next + 50_000_000L - System.nanoTime()) / 1_000_000L));
        }
        server.stop();
        System.out.println("Server stopped");
    }
}
