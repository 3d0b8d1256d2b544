/*
 * Builds the server's command table and relays command feedback. The constructor always registers
 * 31 commands. It registers 16 more when the server is singleplayer and one other otherwise, then
 * passes itself to ReadyHooks. notifyOperators wraps a translated message in an admin line
 * carrying the sender's name. It sends that line to qualifying players and to the server, then may
 * echo the plain message back to the sender.
 */
package unnamed;

import java.util.List;

public class ServerCommandRegistry extends CommandHandler implements OperatorNotifier
{
    public ServerCommandRegistry()
    {
    	this.register(new ServerCommand01());
    	this.register(new ServerCommand02());
    	this.register(new ServerCommand03());
    	this.register(new ServerCommand04());
    	this.register(new ServerCommand05());
    	this.register(new ServerCommand06());
    	this.register(new ServerCommand07());
    	this.register(new ServerCommand08());
    	this.register(new ServerCommand09());
    	this.register(new ServerCommand10());
    	this.register(new ServerCommand11());
    	this.register(new ServerCommand12());
    	this.register(new ServerCommand13());
    	this.register(new ServerCommand14());
    	this.register(new ServerCommand15());
    	this.register(new ServerCommand16());
    	this.register(new ServerCommand17());
    	this.register(new ServerCommand18());
    	this.register(new ServerCommand19());
    	this.register(new ServerCommand20());
    	this.register(new ServerCommand21());
    	this.register(new ServerCommand22());
    	this.register(new ServerCommand23());
    	this.register(new ServerCommand24());
    	this.register(new ServerCommand25());
    	this.register(new ServerCommand26());
    	this.register(new ServerCommand27());
    	this.register(new ServerCommand28());
    	this.register(new ServerCommand29());
    	this.register(new ServerCommand30());
    	this.register(new ServerCommand31());

        // The singleplayer check runs once, here, so the registered set stays fixed for this
        // instance.
        if (GameServer.getInstance().isSingleplayer())
        {
        	this.register(new ServerCommand32());
        	this.register(new ServerCommand33());
        	this.register(new ServerCommand34());
        	this.register(new ServerCommand35());
        	this.register(new ServerCommand36());
        	this.register(new ServerCommand37());
        	this.register(new ServerCommand38());
        	this.register(new ServerCommand39());
        	this.register(new ServerCommand40());
        	this.register(new ServerCommand41());
        	this.register(new ServerCommand42());
        	this.register(new ServerCommand43());
        	this.register(new ServerCommand44());
        	this.register(new ServerCommand45());
        	this.register(new ServerCommand46());
        	this.register(new ServerCommand47());
        }
        else
        {
        	this.register(new ServerCommand48());
        }

        // Hook registration comes only after every command has been registered.
        ReadyHooks.register(this);
    }

    @Override
    public void notifyOperators(ValueSource source, Command command, int flags, String format, Object ... args)
    {
        boolean flag = true;

        // Only the first world's game rules are consulted. A false commandBlockOutput stops the
        // player broadcast for command block senders, but the server still receives the line.
        if (source instanceof CommandBlockSender && !GameServer.getInstance().worlds[0].getGameRules().getBoolean("commandBlockOutput"))
        {
            flag = false;
        }

        // The line builds the inner message from format and args, nests it with the sender's name
        // under "chat.type.admin", and styles it grey and italic.
        TranslatableDeathMessage chatcomponenttranslation = new TranslatableDeathMessage("chat.type.admin", new Object[] {source.getName(), new TranslatableDeathMessage(format, args)});
        chatcomponenttranslation.getStyle().setColor(TextFormatting.GRAY);
        chatcomponenttranslation.getStyle().setItalic(Boolean.valueOf(true));

        if (flag)
        {
            for (EntityPlayer entityplayer : (List<EntityPlayer>) GameServer.getInstance().getPlayerManager().players)
            {
                // A player receives the line only when four conditions hold. They must not be the
                // sender, their profile must be an operator, and command.canSend must accept them.
                // When the sender is a ServerSender, isBroadcastAllowed must also be true.
                if (entityplayer != source && GameServer.getInstance().getPlayerManager().isOperator(entityplayer.getProfile()) && command.canSend(entityplayer) && (!(source instanceof ServerSender) || GameServer.getInstance().isBroadcastAllowed()))
                {
                    entityplayer.sendMessage(chatcomponenttranslation);
                }
            }
        }

        // The server is skipped when it is the sender itself.
        if (source != GameServer.getInstance())
        {
            GameServer.getInstance().sendMessage(chatcomponenttranslation);
        }

        // Bit 1 of flags suppresses the echo. Flags 0 or 2 send the message back to the sender,
        // while 1 or 3 do not. The echo is a fresh, unstyled message.
        if ((flags & 1) != 1)
        {
            source.sendMessage(new TranslatableDeathMessage(format, args));
        }
    }
}
