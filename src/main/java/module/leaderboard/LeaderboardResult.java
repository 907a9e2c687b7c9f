/*
 * Carries the parsed leaderboard entries and myscore value; reset delegates to the base reset and
 * onReset.
 */
package module.leaderboard;

import java.util.List;

import module.common.model.ResettableModel;

public class LeaderboardResult extends ResettableModel {

    public List<LeaderboardEntry> entries;
    public String myScore;

    @Override
    public void reset() {
        super.reset();
        onReset();
    }

}
