/*
 * Serializes a name and a list of resource entries to a DataStream and rebuilds them from one; the
 * no-argument constructor leaves both fields null until read fills them, so write needs the
 * two-argument constructor or an earlier read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NamedEntryListPacket extends AbstractPacket {

   private String name;
   private List entries;

   public NamedEntryListPacket() {}

   public NamedEntryListPacket(String name, List entries) {
      this.name = name;
      this.entries = entries;
   }

   @Override
   public void write(DataStream stream) {
      // The mirror of read: each entry's fields in the order that read takes them back.
      stream.writeString(name);
      // The count goes first so read knows how many six-field records follow.
      stream.writeInt(entries.size());
      for (ResourceEntry entry : (List<ResourceEntry>) entries) {
         stream.writeLong(entry.getTimestamp());
         stream.writeFloat(entry.getScale());
         stream.writeBoolean(entry.isEnabled());
         stream.writeString(entry.getFile().getResourcePath());
         stream.writeString(entry.getDescription());
         stream.writeString(entry.getAuthor());
      }
   }

   @Override
   public void read(DataStream stream) {
      name = stream.readString(52);
      int size = stream.readInt();
      // A fresh list replaces any earlier one, so reading twice keeps only the second batch.
      entries = new ArrayList<>();
      for (int i = 0; i < size; i++) {
         long timestamp = stream.readLong();
         float weight = stream.readFloat();
         boolean selected = stream.readBoolean();
         String file = stream.readString(512);
         String previewFile = stream.readString(128);
         String description = stream.readString(128);
         // Each rebuilt entry takes the packet's own name as its second argument.
         entries.add(new ResourceEntry(timestamp, name, previewFile, description, weight, selected, file));
      }
   }

   @Override
   public void accept(PieceVisitor visitor) {
      visitor.visit(this);
   }

   public List getEntries() {
      return entries;
   }

   public String getName() {
      return name;
   }
}
