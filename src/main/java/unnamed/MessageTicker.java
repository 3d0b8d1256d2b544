package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads a message panel's lines on its own thread: the messages kept for the panel's owner. Until
 * they are there the panel shows its loading bar.
 */
public class MessageTicker extends Thread {
    private final NotificationWidget widget;

    public MessageTicker(NotificationWidget widget) {
        this.widget = widget;
        this.setDaemon(true);
    }

    @Override
    public void run() {
        List<String> messages = Game.getInstance().getModuleManager().getMessages().getOrDefault(this.widget.getOwner().getTitle(), Collections.emptyList());
        this.widget.setMessages(new ArrayList<>(messages));
    }
}
