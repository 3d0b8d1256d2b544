/*
 * Widget that keeps a list of on-screen notifications and subscribes itself to world-load, tick
 * and render events. Adding a notification first pushes every existing entry upward, then appends
 * the new one. Each tick advances every entry and removes any whose time has run out, after moving
 * the entries above it down into the gap. Rendering draws each entry in list order at the scaler's
 * width.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotificationManager extends ScalableWidget {
   // Timestamp of the last timer reset, refreshed on WorldLoadEvent
   public long lastUpdate;
   private List notifications;

   public NotificationManager() {
      super("Notifications");
      lastUpdate = System.currentTimeMillis();
      notifications = new ArrayList();
      registerListener(WorldLoadEvent.class, this::resetTimer);
      registerListener(ClientTickEvent.class, this::updateNotifications);
      registerListener(RenderEvent.class, this::onRender);
      setActive(true);
   }

   private void resetTimer(WorldLoadEvent event) {
      lastUpdate = System.currentTimeMillis();
   }

   private void updateNotifications(ClientTickEvent event) {
      Iterator iterator = notifications.iterator();
      while (iterator.hasNext()) {
         Notification notification = (Notification)iterator.next();
         notification.tick();
         // The entry is kept while startTime plus duration is still ahead of the clock. At zero or
         // below it has expired.
         if (notification.startTime + notification.duration - System.currentTimeMillis() > 0) continue;
         // Shift the notifications above the expired one down into the freed space, nearest first
         int bottom = notification.displayY + notification.height;
         for (int i = notifications.size() - 1; i >= 0; --i) {
            Notification other = (Notification)notifications.get(i);
            // Only entries drawn higher, with a smaller displayY, are restacked. Each one is
            // placed to end at the running bottom, with a gap of 2 left above it for the next
            // entry.
            if (other.displayY >= notification.displayY) continue;
            other.ticks = 0;
            other.targetY = bottom - other.height;
            bottom = other.targetY - 2;
         }
         iterator.remove();
      }
   }

   private void onRender(RenderEvent event) {
      for (Object obj : notifications) {
         Notification notification = (Notification)obj;
         notification.render(event.getScaler().getWidth());
      }
   }

   public void addNotification(String type, String message, long duration) {
      MapScaler scaler = new MapScaler(gameClient);
      // Durations below 2000 are raised to 2000, so each notification lasts at least that many
      // milliseconds against the clock checked on each tick.
      if (duration < 2000) {
         duration = 2000;
      }
      // Convert '&' color codes into section-sign formatting codes
      String formattedMessage = message.replaceAll("&([abcdefghijklmrABCDEFGHIJKLMNR0-9])|(&$)", "\u00A7$1");
      NotificationType notificationType;
      // The type is matched without regard to case. Anything other than info or error becomes
      // NEUTRAL.
      switch (type.toLowerCase()) {
         case "info": {
            notificationType = NotificationType.INFO;
            break;
         }
         case "error": {
            notificationType = NotificationType.ERROR;
            break;
         }
         default: {
            notificationType = NotificationType.NEUTRAL;
         }
      }
      Notification notification = new Notification(this, scaler, notificationType, formattedMessage, duration);
      // Starting 2 above the new entry's target, each existing entry from newest to oldest is
      // stacked above the one placed before it.
      int bottom = notification.targetY - 2;
      for (int i = notifications.size() - 1; i >= 0; --i) {
         Notification other = (Notification)notifications.get(i);
         other.ticks = 0;
         other.targetY = bottom - other.height;
         bottom = other.targetY - 2;
      }
      notifications.add(notification);
   }
}
