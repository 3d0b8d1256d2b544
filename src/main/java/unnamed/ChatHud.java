package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ChatHud extends DrawingHelper {

  private static final ResourceLocation logoTexture = new ResourceLocation("client/logo_32.png");
  private static final Logger logger = LogManager.getLogger();

  private final GameClient client;

  // Track which messages the user has sent.
  private final List sentMessages = new ArrayList();

  // Received chat messages, newest first, capped at 100.
  private final List chatMessages = new ArrayList();

  // Wrapped lines as drawn, newest first, capped at 100.
  private final List drawnLines = new ArrayList();

  private int scrollOffset;
  private boolean scrolled;

  public ChatHud(GameClient client) {
    this.client = client;
  }

  // Draws the chat for the given tick count.
  public void drawChat(int ticks) {
    if (this.client.settings.chatVisibility != ChatVisibility.HIDDEN) {

      // Convert the mouse position to scaled coordinates.
      GameClient gc = GameClient.getInstance();
      MapScaler sr = new MapScaler(gc, gc.displayWidth, gc.displayHeight);
      int scaledWidth = sr.getWidth();
      int scaledHeight = sr.getHeight();
      Screen screen = GameClient.getInstance().currentScreen;
      if (screen instanceof InteractiveScreen) {
        int mouseX = Mouse.getX() * scaledWidth / gc.displayWidth;
        int mouseY = scaledHeight - Mouse.getY() * scaledHeight / gc.displayHeight - 1;
        if (((InteractiveScreen)screen).handler.handleClick(mouseX, mouseY)) {
          return;
        }
      }

      int visibleLines = this.getLineCount();
      boolean hasMessages = false;
      int chatLines = 0;
      int drawnCount = this.drawnLines.size();

      // Chat opacity, never below 0.1.
      float minOpacity = this.client.settings.chatOpacity * 0.9F + 0.1F;
      if (drawnCount > 0) {

        if (this.isChatOpen()) {
          hasMessages = true;
        }

        float chatScale = this.getChatScale();
        int chatWidth = MathHelper.ceil((float) this.getChatWidth() / chatScale);
        GL11.glPushMatrix();
        // Base point for chat
        GL11.glTranslatef(2.0F, 20.0F, 0.0F);
        GL11.glScalef(chatScale, chatScale, 1.0F);

        // Draw the backdrop if in chat screen or forced.
        if ((GameClient.getInstance().currentScreen instanceof ChatScreen) || (Boolean) Game.getInstance().getSettings().directionSwitchMap
            .getValue()) {

          int backdropHeight = 0;
          for (int idx = 0; idx + this.scrollOffset < this.drawnLines.size() &&
              idx < visibleLines; idx++) {

            PendingRequest chatLine = (PendingRequest) this.drawnLines.get(idx + this.scrollOffset);
            if (hasMessages || 10.0 - (ticks - chatLine.getPriority()) / 20.0 > 1.0) {
              backdropHeight -= this.client.fontRenderer.fontHeight;
            }
          }

          drawRect(0.0F, 0.0F, chatWidth + 4, backdropHeight, 2130706432);
        }
        
        int yBase = 0;
        
        for (int lineIndex = 0; lineIndex + this.scrollOffset < this.drawnLines.size() &&
            lineIndex < visibleLines;
            lineIndex++) {

          PendingRequest chatLine = (PendingRequest) this.drawnLines.get(lineIndex + this.scrollOffset);
          if (hasMessages || 10.0 - (ticks - chatLine.getPriority()) / 20.0 > 1.0) {
            yBase -= this.client.fontRenderer.fontHeight;
            if (chatLine.isDeferred()) {

              GL11.glColor4f(1f, 1f, 1f, 1f);
              RenderUtil.drawTexturedRectSized(logoTexture, 1f, yBase + 1.5f, 16f, 15f);

            }
            

          }
        }
        
        // Main rendering of text from chat.
        for (int lineIndex = 0; lineIndex + this.scrollOffset < this.drawnLines.size() &&
            lineIndex < visibleLines; lineIndex++) {
          PendingRequest chatLine = (PendingRequest) this.drawnLines.get(lineIndex + this.scrollOffset);
          if (chatLine != null) {
            int age = ticks - chatLine.getPriority();
            if (age < 200 || hasMessages) {
              double fade = (double) age / 200.0;
              fade = 1.0 - fade;
              fade *= 10.0;
              if (fade < 0.0) {
                fade = 0.0;
              }

              if (fade > 1.0) {
                fade = 1.0;
              }

              fade *= fade;
              int alpha = (int) (255.0 * fade);
              if (hasMessages) {
                alpha = 255;
              }

              alpha = (int) ((float) alpha * minOpacity);
              ++chatLines;
              if (alpha > 3) {
                int lineY;
                int lineX = 0;
                lineY = -lineIndex * 9;
                
                // Draw a rectangle behind the text.
                if (((GameClient.getInstance().currentScreen instanceof ChatScreen) || (Boolean) Game.getInstance().getSettings().directionSwitchMap
                    .getValue()) && alpha < 255) {
                  
                  drawRect(lineX, lineY - 9, lineX + chatWidth + 4, lineY, alpha / 2 << 24);
                }

                String visibleText = chatLine.getRenderType().getUnformattedText();
                
                if (alpha < 255) GL11.glEnable(GL11.GL_BLEND);
                this.client.fontRenderer
                    .drawString(visibleText, (float) (lineX + 1), (float) (lineY - 8), 16777215 + (alpha << 24));
                GL11.glDisable(GL11.GL_ALPHA_TEST);
              }
            }
          }
        }

        // Draw the scrollbar if needed.
        if (hasMessages) {
          int fontHeight = this.client.fontRenderer.fontHeight;
          GL11.glTranslatef(-3.0F, 0.0F, 0.0F);
          int totalHeight = drawnCount * fontHeight + drawnCount;
          int visibleHeight = chatLines * fontHeight + chatLines;
          int barOffset = this.scrollOffset * visibleHeight / drawnCount;
          int barHeight = visibleHeight * visibleHeight / totalHeight;
          if (totalHeight != visibleHeight) {
            int barAlpha = barOffset > 0 ? 170 : 96;
            int barColor = this.scrolled ? 13382451 : 3355562;
            drawRect(0.0F, -barOffset, 2.0F, -barOffset - barHeight, barColor + (barAlpha << 24));
            drawRect(2.0F, -barOffset, 1.0F, -barOffset - barHeight, 13421772 + (barAlpha << 24));
          }
        }

        GL11.glPopMatrix();
      }
    }
  }

  public void clearChat() {
    this.drawnLines.clear();
    this.chatMessages.clear();
    this.sentMessages.clear();
  }

  public void printChatMessage(TextComponent message) {
    this.printChatMessageWithId(message, 0);
  }

  public void printChatMessageWithId(TextComponent message, int chatLineId) {
    this.addChatLine(message, chatLineId, this.client.overlay.getUpdateCounter(), false);
    System.out.println("[CHAT] " + message.getFormattedText());
  }

  private String filterText(String message) {
    return GameClient.getInstance().settings.chatColors ? message :
        TextFormatting.stripFormatting(message);
  }

  // A non-zero chatLineId replaces earlier lines with the same id.
  private void addChatLine(TextComponent chatComponent, int chatLineId, int ticks, boolean refreshChat) {

    if (chatLineId != 0) {
      this.deleteChatLine(chatLineId);
    }

    int stringWidth = MathHelper.floor((float) this.getChatWidth() / this.getChatScale());

    int chatWidth = 0;
    FlaggedRenderable currentLine = new FlaggedRenderable("");

    if (chatComponent instanceof FlaggedRenderable) {
      if (((FlaggedRenderable) chatComponent).isFlagged()) {
        currentLine.setFlagged(true);
      }
    }

    ArrayList wrapped = Lists.newArrayList();
    ArrayList chatComponents = Lists.newArrayList(chatComponent);

    

    for (int index = 0; index < chatComponents.size(); index++) {
      
      TextComponent ichatcomponent = (TextComponent) chatComponents.get(index);
      String s = this.filterText(ichatcomponent.getStyle().toFormattedString() + ichatcomponent.getUnformattedTextForChat());

      int sWidth = client.fontRenderer.getStringWidth(s);
      FlaggedRenderable jchatcomponent = new FlaggedRenderable(s);
      jchatcomponent.setColor(ichatcomponent.getStyle().getColor());

      boolean breakLine = false;

      if (chatWidth + sWidth > stringWidth) {

        String s1 = this.client.fontRenderer.trimStringToWidth(s, stringWidth - chatWidth, false);
        String s2 = s1.length() < s.length() ? s.substring(s1.length()) : null;

        boolean ifShouldOverflow = TextFormatting.stripFormatting(s1).matches("^[-]+$") && TextFormatting.stripFormatting(s2).matches("^[-]+$");

        if (!ifShouldOverflow && s2 != null && s2.length() > 0) {
          int spaceIndex = s1.lastIndexOf(" ");
          if (spaceIndex >= 0 && this.client.fontRenderer.getStringWidth(s.substring(0, spaceIndex)) > 0) {
            s1 = s.substring(0, spaceIndex);
            s2 = s.substring(spaceIndex);
          }

          FlaggedRenderable ichatcomponent1 = new FlaggedRenderable(s2);
          ichatcomponent1.setColor(ichatcomponent.getStyle().getColor());
          chatComponents.add(index + 1, ichatcomponent1);
        }

        sWidth = this.client.fontRenderer.getStringWidth(s1);
        jchatcomponent = new FlaggedRenderable(s1);
        jchatcomponent.setColor(ichatcomponent.getStyle().getColor());
        
        // Break the line unless both parts are only dashes.
        breakLine = !ifShouldOverflow;
      }

      // Append to the current line if it still fits.
      if (chatWidth + sWidth <= stringWidth) {
        
        chatWidth += sWidth;
        currentLine.appendComponent(jchatcomponent);
        
        
      } else {
        breakLine = true;
      }

      if (breakLine) {
        wrapped.add(currentLine);
        chatWidth = 0;
        currentLine = new FlaggedRenderable("");
        
        
      }
    }

    wrapped.add(currentLine);
    boolean atBottom = this.isChatOpen();
    PendingRequest lastMessageRef = null;
    Iterator lineIterator = wrapped.iterator();

    while (lineIterator.hasNext()) {
      TextComponent ichatcomponent2 = (TextComponent) lineIterator.next();

      if (ichatcomponent2 instanceof FlaggedRenderable &&
          ((FlaggedRenderable) ichatcomponent2).isFlagged() && lastMessageRef != null) {
        lastMessageRef.setDeferred(true);
      }

      if (atBottom && this.scrollOffset > 0) {
        this.scrolled = true;
        this.scrollChat(1);
      }

      lastMessageRef = new PendingRequest(ticks, ichatcomponent2, chatLineId);
      this.drawnLines.add(0, lastMessageRef);
    }

    while (this.drawnLines.size() > 100) {
      this.drawnLines.remove(this.drawnLines.size() - 1);
    }

    if (!refreshChat) {
      this.chatMessages.add(0, new PendingRequest(ticks, chatComponent, chatLineId));

      while (this.chatMessages.size() > 100) {
        this.chatMessages.remove(this.chatMessages.size() - 1);
      }
    }
  }

  public void refreshChat() {
    this.drawnLines.clear();
    this.resetScroll();

    for (int i = this.chatMessages.size() - 1; i >= 0; --i) {
      PendingRequest chatline = (PendingRequest) this.chatMessages.get(i);
      this.addChatLine(chatline.getRenderType(), chatline.getSequence(), chatline.getPriority(), true);
    }
  }

  public List getSentMessages() {
    return this.sentMessages;
  }

  public void addToSentHistory(String sentMessage) {

    if (this.sentMessages.isEmpty() ||
        !this.sentMessages.get(this.sentMessages.size() - 1).equals(sentMessage)) {
      this.sentMessages.add(sentMessage);
    }
  }

  public void resetScroll() {
    this.scrollOffset = 0;
    this.scrolled = false;
  }

  public void scrollChat(int amount) {
    this.scrollOffset += amount;
    int maxScroll = this.drawnLines.size();
    if (this.scrollOffset > maxScroll - this.getLineCount()) {
      this.scrollOffset = maxScroll - this.getLineCount();
    }

    if (this.scrollOffset <= 0) {
      this.scrollOffset = 0;
      this.scrolled = false;
    }
  }

  public TextComponent getChatComponentAt(int x, int y) {
    if (!this.isChatOpen()) {
      return null;
    }

    MapScaler sr = new MapScaler(this.client, this.client.displayWidth, this.client.displayHeight);
    int scaleFactor = sr.getLevels();
    float chatScale = this.getChatScale();
    int chatX = x / scaleFactor - 3;
    int chatY = y / scaleFactor - 27;
    chatX = MathHelper.floor((float) chatX / chatScale);
    chatY = MathHelper.floor((float) chatY / chatScale);
    if (chatX >= 0 && chatY >= 0) {
      int lineCount = Math.min(this.getLineCount(), this.drawnLines.size());
      if (chatX <= MathHelper.floor((float) this.getChatWidth() / this.getChatScale()) &&
          chatY < this.client.fontRenderer.fontHeight * lineCount + lineCount) {
        int lineIndex = chatY / this.client.fontRenderer.fontHeight + this.scrollOffset;
        if (lineIndex >= 0 && lineIndex < this.drawnLines.size()) {
          PendingRequest chatLine = (PendingRequest) this.drawnLines.get(lineIndex);
          int textWidth = 0;
          Iterator partIterator = chatLine.getRenderType().iterator();

          while (partIterator.hasNext()) {
            TextComponent part = (TextComponent) partIterator.next();
            if (part instanceof FlaggedRenderable) {
              textWidth += this.client.fontRenderer
                  .getStringWidth(this.filterText(((FlaggedRenderable) part).getText()));
              if (textWidth > chatX) {
                return part;
              }
            }
          }
        }

        return null;
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  public boolean isChatOpen() {
    return this.client.currentScreen instanceof ChatScreen;
  }

  public void deleteChatLine(int chatLineId) {
    Iterator iterator = this.drawnLines.iterator();

    while (iterator.hasNext()) {
      PendingRequest chatline = (PendingRequest) iterator.next();
      if (chatline.getSequence() == chatLineId) {
        iterator.remove();
      }
    }

    iterator = this.chatMessages.iterator();

    while (iterator.hasNext()) {
      PendingRequest chatline1 = (PendingRequest) iterator.next();
      if (chatline1.getSequence() == chatLineId) {
        iterator.remove();
        break;
      }
    }
  }

  public int getChatWidth() {
    return computeScaledX(this.client.settings.chatWidth);
  }

  public int getChatHeight() {
    return computeScaledY(this.isChatOpen() ? this.client.settings.chatHeightFocused :
        this.client.settings.chatHeightUnfocused);
  }

  public float getChatScale() {
    return this.client.settings.chatScale;
  }

  public static int computeScaledX(float widthSetting) {
    int maxChatWidth = 320;
    int minChatWidth = 40;
    return MathHelper.floor(widthSetting * (float) (maxChatWidth - minChatWidth) + (float) minChatWidth);
  }

  public static int computeScaledY(float heightSetting) {
    int maxChatHeight = 180;
    int minChatHeight = 20;
    return MathHelper.floor(heightSetting * (float) (maxChatHeight - minChatHeight) + (float) minChatHeight);
  }

  // Number of 9-pixel lines that fit in the chat height.
  public int getLineCount() {
    return this.getChatHeight() / 9;
  }
}
