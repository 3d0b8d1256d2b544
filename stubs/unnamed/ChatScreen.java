// Stand-in for the game engine's chat screen, where chat is typed; while it is open the chat shows
// all its lines and its scroll bar.
package unnamed;

public class ChatScreen extends Screen {
}
