/*
 * Collects servers announced by incoming messages, keyed by the sender's host address and the port
 * parsed from the message. Every method locks the registry. A new address adds an entry and raises
 * changed, while a known one only refreshes that entry's timestamp. Callers poll isChanged and
 * reset it with clearChanged.
 */
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PeerRegistry {

   private ArrayList entries = new ArrayList();
   boolean changed = false;

   public synchronized boolean isChanged() {
      return this.changed;
   }

   public synchronized void clearChanged() {
      this.changed = false;
   }

   public synchronized List getEntries() {
      return Collections.unmodifiableList(this.entries);
   }

   public synchronized void register(String message, InetAddress sender) {
      String name = AddressUtil.getName(message);
      String port = AddressUtil.getPort(message);
      // Messages whose port cannot be read are dropped.
      if(port != null) {
         String address = sender.getHostAddress() + ":" + port;
         boolean found = false;
         Iterator iterator = this.entries.iterator();

         while(iterator.hasNext()) {
            DiscoveredServer entry = (DiscoveredServer)iterator.next();
            if(entry.getAddress().equals(address)) {
               entry.updateTimestamp();
               found = true;
               break;
            }
         }

         if(!found) {
            this.entries.add(new DiscoveredServer(name, address));
            this.changed = true;
         }

      }
   }
}
