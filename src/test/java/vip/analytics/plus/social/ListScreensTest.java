package vip.analytics.plus.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/**
 * Each list screen, opened from its Home button, ranks the people of a small Graph data set; then
 * the rules the screens rest on (page caps, time windows, filters, the list's cap).
 */
public class ListScreensTest extends AppTestCase {

    // /me/posts. A liked twice, B once; comments: B 3, C 1. The user is dropped.
    static JSONObject posts() throws JSONException {
        return data().put("posts", list(
                item(3, "likes", people("A", "B"), "comments", comments("B", "C", "B")),
                item(4, "likes", people("A", ME), "comments", comments("B"))));
    }

    @Test
    public void postLikesRanksLikers() throws Exception {
        BaseActivity screen = open(posts(), R.id.button_post_most_likes);
        assertEquals("A=2 B=1", rows(screen));
        assertEquals(2, screen.getItems().get(0).getAdmirerCount());
    }

    @Test
    public void postCommentsRanksCommenters() throws Exception {
        BaseActivity screen = open(posts(), R.id.button_post_most_comments);
        assertEquals("B=3 C=1", rows(screen));
        assertEquals(3, screen.getItems().get(0).getLikeCount());
    }

    @Test
    public void postAdmirersRanksAuthorReactorsAndCommenters() throws Exception {
        // Author 2 + time bonus; the last reaction 8 x 3, the one before 8; the first comment 6 x 3.
        JSONObject data = data().put("feed", list(item(5, "from", p("F"), "reactions", people("A", "B"),
                "comments", comments("C"))));
        assertEquals("F=" + (2 + b(5)) + " B=24 C=18 A=8", rows(open(data, R.id.button_post_most_admirers)));
    }

    @Test
    public void postAdmiredRanksTagsAndMergesOnlyWhereTheUserTookPart() throws Exception {
        // B reacted where the user did not; C commented where the user commented too.
        JSONObject data = data().put("feed", list(
                item(5, "with_tags", people("W"), "reactions", people("A", ME)),
                item(5, "reactions", people("B"), "comments", comments(ME, "C"))));
        assertEquals("W=" + (10 + b(5)) + " C=" + (4 + b(5)) + " A=" + (2 + b(5)),
                rows(open(data, R.id.button_post_most_admired)));
    }

    @Test
    public void postBestFriendsMultipliesBySliceHits() throws Exception {
        // Six slices of 10 days: A in all (x8), B in 0-4 (x4), C in 1-4 (x2), D in 0-2 (x1).
        JSONObject data = data().put("friends", list(p("A"), p("B"), p("C"), p("D")))
                .put("feed", windows(6, 1, 0, "ABD", "ABCD", "ABCD", "ABC", "ABC", "A"));
        assertEquals("A=" + 8 * sum(6, 0, 5) + " B=" + 4 * sum(6, 0, 4) + " C=" + 2 * sum(6, 1, 4)
                + " D=" + sum(6, 0, 2), rows(open(data, R.id.button_post_best_friends)));
    }

    @Test
    public void postBestFriendsOnceKeepsPeopleAbsentFromTheLastThreeWindows() throws Exception {
        // Five windows: B (also in 2) and C (in 4) drop out; S, no friend, stays.
        JSONObject data = data().put("friends", list(p("A"), p("B"), p("C"), p("D")))
                .put("feed", windows(5, 1, 0, "ABS", "AD", "B", "", "C"));
        assertEquals("A=" + sum(5, 0, 1) + " D=" + sum(5, 1, 1) + " S=" + sum(5, 0, 0),
                rows(open(data, R.id.button_post_best_friends_once)));
    }

    // Feed weights tag 16, comment 8, reaction 2 (+ time bonus); F, G and H are friends.
    static JSONObject feed() throws JSONException {
        return data().put("friends", list(p("F"), p("G"), p("H"))).put("feed", list(item(5, "from", p(ME),
                "with_tags", people("F"), "story_tags", list(p("H").put("type", "user")),
                "reactions", people("G", "S"), "comments", comments("S", "F"))));
    }

    @Test
    public void postInteractionsFriendsKeepsSyncedFriends() throws Exception {
        assertEquals("F=" + (24 + 2 * b(5)) + " H=" + (16 + b(5)) + " G=" + (2 + b(5)),
                rows(open(feed(), R.id.button_post_most_interactions_friends)));
    }

    @Test
    public void postInteractionsStrangersKeepsOthers() throws Exception {
        // The user, author of the post and no friend, is dropped too.
        assertEquals("S=" + (10 + 2 * b(5)), rows(open(feed(), R.id.button_post_most_interactions_strangers)));
    }

    // Likes and tags on uploaded photos; uploader and tags on tagged photos.
    static JSONObject photos() throws JSONException {
        return data().put("photos", new JSONObject()
                .put("uploaded", list(item(3, "likes", people("A", "B"), "tags", people("B")),
                        item(4, "likes", people("A"), "tags", people("B", "C"))))
                .put("tagged", list(item(3, "from", p("C"), "tags", people(ME, "C", "A"), "likes", people("D")),
                        item(4, "from", p("C"), "tags", people(ME)))));
    }

    @Test
    public void photoLikesRanksLikersOfUploadedPhotos() throws Exception {
        assertEquals("A=2 B=1", rows(open(photos(), R.id.button_photo_most_likes)));
    }

    @Test
    public void photoTaggedRanksPeopleTaggedInUploadedPhotos() throws Exception {
        assertEquals("B=2 C=1", rows(open(photos(), R.id.button_photo_most_tagged)));
    }

    @Test
    public void photoTaggedWithRanksUploadersAndTagsOfTaggedPhotos() throws Exception {
        assertEquals("C=3 A=1", rows(open(photos(), R.id.button_photo_most_tagged_with)));
    }

    @Test
    public void photoCommentsRanksCommentersInAlbumsWithinTheInterval() throws Exception {
        JSONObject data = data().put("albums", list(
                new JSONObject().put("id", "1").put("photos", list(item(3, "comments", comments("A", "B")),
                        item(400, "comments", comments("B", "B", "B")))),
                new JSONObject().put("id", "2").put("photos", list(item(4, "comments", comments("A"))))));
        assertEquals("A=2 B=1", rows(open(data, R.id.button_photo_most_comments)));
    }

    @Test
    public void photoInteractionsAddsUploadedThenTaggedPhotos() throws Exception {
        // Uploader 11, tag 8, comment 5, reaction 3 (+ time bonus). Only the tagged phase is kept to
        // the past year: U's 400-day-old uploaded photo counts, V's tagged one does not.
        JSONObject data = data().put("photos", new JSONObject()
                .put("uploaded", list(item(5, "from", p(ME), "tags", people("T"), "comments", comments("C"),
                        "reactions", people("R")), item(400, "reactions", people("U"))))
                .put("tagged", list(item(5, "from", p("F"), "tags", people(ME, "T")),
                        item(400, "reactions", people("V")))));
        assertEquals("T=" + 2 * (8 + b(5)) + " F=" + (11 + b(5)) + " C=" + (5 + b(5)) + " R=" + (3 + b(5)) + " U=3",
                rows(open(data, R.id.button_photo_most_interactions)));
    }

    @Test
    public void listDropsTheUserKeepsTheTop300AndNumbersTheRows() throws Exception {
        String[] many = new String[311];
        many[0] = ME;
        for (int i = 1; i < many.length; i++) many[i] = "P" + i;
        JSONObject data = data().put("posts", list(item(1, "likes", people(ME, "T")),
                item(2, "likes", people(ME, "T")), item(3, "likes", people(many))));
        List<FriendProfile> items = open(data, R.id.button_post_most_likes).getItems();
        assertEquals(300, items.size());
        assertEquals("T", items.get(0).getId());
        for (int i = 0; i < items.size(); i++) {
            assertEquals(i + 1, items.get(i).getPosition());
            assertTrue(i == 0 || items.get(i).getScore() == 1);
        }
    }

    @Test
    public void screensReadAtMostTheirPageCaps() throws Exception {
        // 1501 of each kind of item, all touched by L (a friend): more than any screen reads.
        JSONObject post = item(10, "likes", people("L"), "comments", comments("L"));
        JSONObject feedPost = item(10, "reactions", people("L", ME));
        JSONObject photo = item(10, "likes", people("L"), "tags", people("L"), "reactions", people("L"));
        JSONObject taggedPhoto = item(10, "tags", people("L"), "reactions", people("L"));
        JSONArray posts = new JSONArray(), feed = new JSONArray(), uploaded = new JSONArray(), tagged = new JSONArray();
        for (int i = 0; i < 1501; i++) {
            posts.put(post);
            feed.put(feedPost);
            uploaded.put(photo);
            tagged.put(taggedPhoto);
        }
        useData(data().put("friends", list(p("L"))).put("posts", posts).put("feed", feed)
                .put("photos", new JSONObject().put("uploaded", uploaded).put("tagged", tagged)));
        signIn();
        int[][] expected = {
                {R.id.button_post_most_likes, 1500}, // 5 pages of 300
                {R.id.button_post_most_comments, 1500},
                {R.id.button_post_most_admirers, 1500 * 8}, // the user's reaction, scanned first, takes x3
                {R.id.button_post_most_admired, 1500 * (2 + b(10))},
                {R.id.button_post_most_interactions_friends, 385 * (2 + b(10))}, // 5 pages of 77
                {R.id.button_photo_most_likes, 1500},
                {R.id.button_photo_most_tagged, 900}, // 3 pages of 300
                {R.id.button_photo_most_tagged_with, 900},
                {R.id.button_photo_most_interactions, 2 * 231 * (11 + 2 * b(10))}, // 3 pages of 77 per phase
        };
        for (int[] row : expected) {
            BaseActivity screen = openFromHome(row[0]);
            assertEquals(screen.getScreenName(), "L=" + row[1], rows(screen));
        }
    }

    @Test
    public void postBestFriendsFiltersSlicesAndFriendsAndReadsOnePagePerSlice() throws Exception {
        // E is in 2 slices, G not in slice 0 or 1, X no friend; K is in slices 0-2 (x1), and slice 0
        // holds 301 posts of which one page of 300 is read.
        JSONObject data = data().put("friends", list(p("E"), p("G"), p("K")))
                .put("feed", windows(6, 301, 1, "EXK", "EXK", "GXK", "GX", "G", "G"));
        assertEquals("K=" + (300 * sum(6, 0, 0) + sum(6, 1, 2)), rows(open(data, R.id.button_post_best_friends)));
    }

    @Test
    public void postBestFriendsOnceSharesTwoFollowUpPagesAmongWindows() throws Exception {
        // Windows 0 and 1 hold 700 posts each; each gets one follow-up page, then the shared cap is hit.
        JSONObject data = data().put("feed", windows(5, 700, 2, "L", "L", "", "", ""));
        assertEquals("L=" + 600 * sum(5, 0, 1), rows(open(data, R.id.button_post_best_friends_once)));
    }

    @Test
    public void postAdmirersScoresLastSevenReactionsFirstThreeCommentsAndOthersStoryTags() throws Exception {
        JSONObject data = data().put("feed", list(
                item(5, "from", p(ME), "story_tags", list(p("T").put("type", "user")),
                        "reactions", people("R0", "R1", "R2", "R3", "R4", "R5", "R6", "R7", "R8"),
                        "comments", comments("C0", "C1", "C2", "C3")),
                item(5, "from", p("F"), "story_tags", list(p("U").put("type", "user"), p("G").put("type", "page"))),
                item(5, "with_tags", people("W"), "story_tags", list(p("V").put("type", "user")))));
        TreeMap<String, Integer> scores = new TreeMap<>();
        for (FriendProfile f : open(data, R.id.button_post_most_admirers).getItems()) {
            scores.put(f.getId(), f.getScore());
        }
        int tag = 2 + b(5);
        assertEquals("{C0=6, C1=6, C2=18, F=" + tag + ", R2=8, R3=8, R4=8, R5=8, R6=8, R7=8, R8=24, U=" + tag + "}",
                scores.toString());
    }

    @Test
    public void missingGraphDataEndsEveryListEmpty() throws Exception {
        useData(data());
        signIn();
        home();
        System.setProperty("graph.data", "no-such-data-set.json");
        int[] buttons = {R.id.button_post_most_likes, R.id.button_post_most_comments, R.id.button_post_most_admirers,
                R.id.button_post_most_admired, R.id.button_post_best_friends, R.id.button_post_best_friends_once,
                R.id.button_post_most_interactions_friends, R.id.button_post_most_interactions_strangers,
                R.id.button_photo_most_likes, R.id.button_photo_most_comments, R.id.button_photo_most_interactions,
                R.id.button_photo_most_tagged, R.id.button_photo_most_tagged_with};
        for (int button : buttons) {
            BaseActivity screen = openFromHome(button); // waits for the progress dialog to close
            assertEquals(screen.getScreenName(), 0, screen.getItems().size());
        }
    }

    @Test
    public void malformedItemEndsEveryListWithWhatCameBefore() throws Exception {
        // Each edge holds a good item, then one whose objects are strings. A and B are friends.
        JSONObject bad = item(6, "from", "x", "with_tags", "x", "reactions", "x", "comments", "x", "likes", "x", "tags", "x");
        useData(data().put("friends", list(p("A"), p("B")))
                .put("posts", list(item(3, "likes", people("A"), "comments", comments("A")), bad))
                .put("feed", list(item(5, "reactions", people("A", "S", ME)), bad, item(15, "reactions", people("A")),
                        item(25, "reactions", people("A")), item(35, "reactions", people("A")),
                        item(45, "reactions", people("A")), item(55, "reactions", people("A", "B")), item(60)))
                .put("photos", new JSONObject()
                        .put("uploaded", list(item(3, "likes", people("A"), "tags", people("A")), bad))
                        .put("tagged", list(item(3, "from", p("T"), "tags", people("A")), bad)))
                .put("albums", list(new JSONObject().put("id", "1").put("photos", list(item(3, "comments", comments("A")), bad)))));
        signIn();
        Object[][] expected = {
                {R.id.button_post_most_likes, "A"}, {R.id.button_post_most_comments, "A"},
                {R.id.button_post_most_admirers, "A S"}, {R.id.button_post_most_admired, "A S"},
                {R.id.button_post_best_friends, "A"}, // the newest slice keeps A, so A is in all six
                {R.id.button_post_best_friends_once, "B"},
                {R.id.button_post_most_interactions_friends, "A"}, {R.id.button_post_most_interactions_strangers, "S"},
                {R.id.button_photo_most_likes, "A"}, {R.id.button_photo_most_comments, "A"},
                {R.id.button_photo_most_interactions, "A T"}, // the tagged phase still runs
                {R.id.button_photo_most_tagged, "A"}, {R.id.button_photo_most_tagged_with, "A T"}};
        for (Object[] row : expected) {
            BaseActivity screen = openFromHome((Integer) row[0]);
            assertEquals(screen.getScreenName(), row[1], screen.getItems().stream().map(FriendProfile::getId).sorted()
                    .collect(Collectors.joining(" ")));
        }
    }

    static BaseActivity open(JSONObject data, int button) throws Exception {
        useData(data);
        signIn();
        return openFromHome(button);
    }

    /** The rows as "id=score", in list order. */
    static String rows(BaseActivity screen) {
        return screen.getItems().stream().map(f -> f.getId() + "=" + f.getScore()).collect(Collectors.joining(" "));
    }

    /** The time bonus addScoreFromRank gives an item the given days old. */
    static int b(int days) {
        return Math.max(0, (int) ((200 - 100 * Math.log10(days + 10)) / 2));
    }

    /** A reaction's score (2 + bonus) summed over windows first..last of windows(n, ...). */
    static int sum(int n, int first, int last) {
        int sum = 0;
        for (int k = first; k <= last; k++) sum += 2 + b(n * 10 - 10 * k - 5);
        return sum;
    }

    /**
     * A feed whose oldest post is n * 10 days old, so n windows of 10 days split it. Window k has a
     * post in its middle with a reaction from each letter of reactors[k]; the first `paged` windows
     * hold `copies` such posts.
     */
    static JSONArray windows(int n, int copies, int paged, String... reactors) throws JSONException {
        JSONArray feed = new JSONArray();
        for (int k = n - 1; k >= 0; k--) {
            JSONObject post = item(n * 10 - 10 * k - 5, "reactions",
                    people(reactors[k].isEmpty() ? new String[0] : reactors[k].split("")));
            for (int c = k < paged ? copies : 1; c > 0; c--) feed.put(post);
        }
        return feed.put(item(n * 10));
    }

    static JSONObject item(int days, Object... fields) throws JSONException {
        JSONObject item = new JSONObject().put("created_time", daysAgo(days));
        for (int i = 0; i < fields.length; i += 2) item.put((String) fields[i], fields[i + 1]);
        return item;
    }

    static JSONObject p(String id) throws JSONException {
        return person(id, "Person " + id);
    }

    static JSONObject people(String... ids) throws JSONException {
        JSONArray data = new JSONArray();
        for (String id : ids) data.put(p(id));
        return new JSONObject().put("data", data);
    }

    static JSONObject comments(String... ids) throws JSONException {
        JSONArray data = new JSONArray();
        for (String id : ids) data.put(new JSONObject().put("from", p(id)));
        return new JSONObject().put("data", data);
    }

    static JSONArray list(Object... items) {
        JSONArray list = new JSONArray();
        for (Object item : items) list.put(item);
        return list;
    }
}
