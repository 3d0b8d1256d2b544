// Stand-in for the game engine's score of one player.
package unnamed;

public class Score {
    private int scorePoints;

    public int getScorePoints() {
        return this.scorePoints;
    }

    public void setScorePoints(int scorePoints) {
        this.scorePoints = scorePoints;
    }
}
