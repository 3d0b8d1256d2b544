/*
 * Carries a server id, a public key and a verify token, and passes itself to a LoginClientHandler.
 * readPacket must read the fields in the order writePacket writes them: the id string, then the
 * key's encoded bytes, then the token bytes.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.security.PublicKey;

public class KeyExchangePacket extends Packet {
   private String serverId;
   private PublicKey publicKey;
   private byte[] verifyToken;

   public KeyExchangePacket() {
   }

   public KeyExchangePacket(String serverId, PublicKey publicKey, byte[] verifyToken) {
      this.serverId = serverId;
      this.publicKey = publicKey;
      this.verifyToken = verifyToken;
   }

   @Override
   public void readPacket(DataStream buffer) {
      // The id read is given a limit of 20, but writePacket passes no limit.
      this.serverId = buffer.readString(20);
      // The key travels as its encoded byte form and CryptUtil.decodePublicKey rebuilds it, which
      // matches getEncoded on the write side.
      this.publicKey = CryptUtil.decodePublicKey(readByteArray((ByteBuf)buffer));
      this.verifyToken = readByteArray((ByteBuf)buffer);
   }

   @Override
   public void writePacket(DataStream buffer) {
      buffer.writeString(this.serverId);
      writeByteArray(buffer, this.publicKey.getEncoded());
      writeByteArray(buffer, this.verifyToken);
   }

   public void handle(LoginClientHandler handler) {
      handler.handleKeyExchange(this);
   }

   public String getServerId() {
      return this.serverId;
   }

   public PublicKey getPublicKey() {
      return this.publicKey;
   }

   public byte[] getVerifyToken() {
      return this.verifyToken;
   }

   @Override
   public void handle(ExtendedPacketVisitor handler) {
      // The cast means a visitor that is not a LoginClientHandler throws ClassCastException.
      this.handle((LoginClientHandler)handler);
   }
}
