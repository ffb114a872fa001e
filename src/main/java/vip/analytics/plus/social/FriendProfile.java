/*
 * Mutable record for one friend, keyed by a Graph API id, that collects like and admirer counts, a
 * score, a list position and a visibility flag. Counts and score grow through the add and
 * increment methods, setScore and setPosition overwrite their values, and addScoreFromRank adds a
 * bonus that shrinks as the rank grows.
 */
package vip.analytics.plus.social;

public class FriendProfile {
    private int likeCount;
    private int position;
    private String id;
    private String name;
    private String pictureUrl;
    private int admirerCount;
    private int rank = -1;
    private int score;
    private boolean visible = true;

    public FriendProfile(String id, String name) {
        this.id = id;
        this.name = name;
        // Built once from the id; string concatenation turns a null id into the literal text null
        // inside the URL.
        this.pictureUrl = "https://graph.facebook.com/" + id + "/picture?type=large";
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getId() {
        return id;
    }

    public String getThumbnailUrl() {
        // Unlike the picture URL, this one is rebuilt on every call and asks for a fixed 660 by
        // 560 size.
        return "https://graph.facebook.com/" + id + "/picture?width=660&height=560";
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getAdmirerCount() {
        return admirerCount;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getPosition() {
        return position;
    }

    public void incrementLikeCount() {
        likeCount++;
    }

    public void incrementAdmirerCount() {
        admirerCount++;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Adds factor plus a rank bonus of (200 - 100 * log10(rank + 10)) / 2, cut to an int and
     * floored at 0: rank 0 gives 50, rank 40 gives 15, and rank 90 and above give 0. A negative
     * rank gets a flat bonus of 1 instead.
     */
    public void addScoreFromRank(int factor, int rank) {
        int rankFactor;
        if (rank >= 0) {
            double rankLog = Math.log10(rank + 10);
            rankFactor = (int) ((200 - (rankLog * 100)) / 2);

            if (rankFactor <= 0) {
                rankFactor = 0;
            }
        } else {
            rankFactor = 1;
        }

        score += factor + rankFactor;
    }

    public void addAdmirers(int admirersCount) {
        admirerCount += admirersCount;
    }

    public void addScore(int factor) {
        score += factor;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void addLikes(int likeCount) {
        this.likeCount += likeCount;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
