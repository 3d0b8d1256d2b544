/*
 * Checks the server's command registry: how many commands each kind of server holds, and that the
 * registry is what ReadyHooks returns as notifier. It also checks how notifyOperators spreads a
 * command's result between the server's own log, operators and other players.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class ServerCommandTest {
    @Test
    void theRegistryHoldsTheServersCommandsAndIsTheOperatorNotifier() {
        // A server built with flag true holds 47 commands and no servercommand48; one built with
        // false holds 32, including it.
        ServerCommandRegistry singleplayer = new GameServer(true).getCommandManager();
        assertEquals(47, singleplayer.getCommands().size());
        assertSame(singleplayer, ReadyHooks.getNotifier());
        assertFalse(singleplayer.getCommands().containsKey("servercommand48"));
        ServerCommandRegistry dedicated = new GameServer(false).getCommandManager();
        assertEquals(32, dedicated.getCommands().size());
        assertTrue(dedicated.getCommands().containsKey("servercommand48"));
    }

    @Test
    void aCommandsResultGoesToItsSenderAndToOperatorsAsAnAdminMessage() {
        GameServer server = new GameServer(true);
        EntityPlayer operator = new EntityPlayer("Steve");
        EntityPlayer player = new EntityPlayer("Alex");
        server.getPlayerManager().players.addAll(List.of(operator, player));
        // Operators are known by profile id, so only Steve receives the admin copy.
        server.getPlayerManager().operators.add(operator.getProfile().getId());
        Command command = server.getCommandManager().getCommands().get("servercommand01");
        // With flag 0 the result also goes to the sender, here the server, whose log records it.
        ReadyHooks.getNotifier().notifyOperators(server, command, 0, "commands.time.set", 6000);
        assertEquals(1, server.log.size());
        TranslatableDeathMessage result = (TranslatableDeathMessage) server.log.get(0);
        assertEquals("commands.time.set", result.getKey());
        assertEquals(6000, result.getArgs()[0]);
        assertTrue(player.received.isEmpty());
        // Operators get the result wrapped in chat.type.admin with the sender's name Server, in
        // grey italics.
        TranslatableDeathMessage admin = (TranslatableDeathMessage) operator.received.get(0);
        assertEquals("chat.type.admin", admin.getKey());
        assertEquals("Server", admin.getArgs()[0]);
        assertEquals("commands.time.set", ((TranslatableDeathMessage) admin.getArgs()[1]).getKey());
        assertEquals(TextFormatting.GRAY, admin.getStyle().getColor());
        assertTrue(admin.getStyle().getItalic());
        ReadyHooks.getNotifier().notifyOperators(server, command, 1, "commands.time.set", 0);
        assertEquals(1, server.log.size(), "flag 1 keeps the result from the sender");
        assertEquals(2, operator.received.size());
    }
}
