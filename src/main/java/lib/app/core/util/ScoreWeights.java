package lib.app.core.util;

/**
 * Points per interaction on a feed post, as the best-friends screen weighs them.
 */
public class ScoreWeights {

    private static final ScoreWeights instance = new ScoreWeights();

    private ScoreWeights() {
    }

    public static ScoreWeights getInstance() {
        return instance;
    }

    /** The post's author. */
    public int getFromScore() {
        return 6;
    }

    /** A person tagged in the post. */
    public int getTagScore() {
        return 16;
    }

    /** A comment's author. */
    public int getCommentScore() {
        return 8;
    }

    /** A reaction. */
    public int getReactionScore() {
        return 2;
    }
}
